package unnamed;

public class BleByteUtils {

    /** The bytes as an unsigned big-endian number. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Only four bytes fit, and with more the first bytes shift out. Example: {0x01, 0xFF}
            // gives 511.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
