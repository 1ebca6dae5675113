/*
 * Exposes HexUtils.toHex to the BLE code under a BLE-specific name.
 */
package unnamed;

public class BleHexUtils {
    public static String bytesToHex(byte[] bytes) {
        return HexUtils.toHex(bytes);
    }
}
