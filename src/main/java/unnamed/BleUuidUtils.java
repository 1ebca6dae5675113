package unnamed;

import java.util.Arrays;

public class BleUuidUtils {

    /** The company id of a service-UUID list (AD 0x02): its first two bytes, big-endian; -1 if shorter. */
    public static int parseCompanyId(byte[] uuids) {
        // Reads only the first two bytes: {0x07, 0xD0, ...} gives 2000.
        return uuids.length < 2 ? -1 : BleByteUtils.bytesToInt(Arrays.copyOf(uuids, 2));
    }
}
