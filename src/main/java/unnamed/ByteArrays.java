package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.CRC32;

public class ByteArrays {

    /** The arrays one after another, in list order. */
    public static byte[] merge(List<byte[]> parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            // A null part throws, and an empty part adds nothing.
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** The CRC-32 of data, unsigned. */
    public static long calcCrc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        // getValue keeps the 32 bits unsigned in a long, so the result is never negative.
        return crc.getValue();
    }
}
