package unnamed;

import java.util.Arrays;

public class BleDataUtils {

    /**
     * The data of the first AD structure (length, type, data) of adType in a scan record, or null.
     */
    public static byte[] getAdData(int adType, byte[] scanRecord) {
        int i = 0;
        // At least the length and type bytes must be left.
        while (i + 1 < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            // A zero length ends the significant part of the record, and a length past the end
            // means a broken record.
            if (length == 0 || i + 1 + length > scanRecord.length) {
                return null;
            }
            if ((scanRecord[i + 1] & 0xFF) == adType) {
                // The length counts the type byte, so a length of 3 gives 2 bytes of data.
                return Arrays.copyOfRange(scanRecord, i + 2, i + 1 + length);
            }
            i += 1 + length;
        }
        return null;
    }
}
