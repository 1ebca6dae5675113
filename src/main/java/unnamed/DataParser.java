package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses the records a BLE device sends over the data channel. Format, numbers big-endian:
 * <pre>
 * header   1 byte n, n bytes   product id, ASCII                      -> pid
 *          1 byte n, n bytes   device uuid, ASCII                     -> uuid
 *          1 byte n, n bytes   firmware description, ASCII            -> otaDes
 *          1 byte              id of the data point holding the time  -> timeDpId
 *          1 byte k, then k descriptions:                             -> dpDesList
 *                 dpId (1 byte), type (1 byte: 1 bool, 2 value, 3 string, other raw),
 *                 length (1 byte), filter (length bytes: the value that means "no reading")
 * records  until the end, each one value of length bytes per description, in their order.
 * </pre>
 * Each record gives one BatchDps: the time point's value (unsigned, seconds) is dpsTime, the other
 * values go into dps as {"dpId": value}, leaving out a value equal to its filter. A value is signed.
 * Anything that does not fit the format throws.
 */
public class DataParser {

    public static DataParseBean parse(String mac, byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data);
        DataParseBean bean = new DataParseBean();
        bean.pid = text(in);
        bean.uuid = text(in);
        bean.otaDes = text(in);
        // Read as unsigned so ids above 127 match the unsigned dpId values read below.
        bean.timeDpId = in.get() & 0xFF;
        List<DataParseBean.DesBean> desList = new ArrayList<>();
        int recordLength = 0;
        // k is the number of descriptions; zero leaves the record length at 0, which throws below.
        for (int k = in.get() & 0xFF; k > 0; k--) {
            DataParseBean.DesBean des = new DataParseBean.DesBean();
            des.dpId = in.get() & 0xFF;
            des.type = in.get() & 0xFF;
            des.length = in.get() & 0xFF;
            des.filter = new byte[des.length];
            // Throws BufferUnderflowException if the header ends early.
            in.get(des.filter);
            desList.add(des);
            recordLength += des.length;
        }
        bean.dpDesList = desList;
        // Records must be whole: descriptions of 4 and 1 bytes make 5-byte records, so 10 bytes
        // left give two records and 11 throw.
        if (recordLength == 0 || in.remaining() % recordLength != 0) {
            throw new IllegalArgumentException("records of " + in.remaining() + " bytes do not fit " + recordLength + " bytes a record");
        }
        bean.batchDps = new ArrayList<>();
        while (in.hasRemaining()) {
            // An ordered object, so dps keeps the order of the descriptions.
            JSONObject dps = new JSONObject(true);
            DataParseBean.BatchDps batch = new DataParseBean.BatchDps();
            for (DataParseBean.DesBean des : desList) {
                byte[] value = new byte[des.length];
                in.get(value);
                // The time point never goes into dps, even when it equals its filter.
                if (des.dpId == bean.timeDpId) {
                    // Unsigned, so a 4-byte 0xFFFFFFFF gives 4294967295 seconds.
                    batch.setDpsTime(String.valueOf(number(value, false)));
                } else if (!Arrays.equals(value, des.filter)) {
                    // Type 1 reads only the first byte, and any non-zero byte is true.
                    dps.put(String.valueOf(des.dpId), des.type == 1 ? (Object) (value[0] != 0)
                            : des.type == 2 ? (Object) number(value, true)
                            : des.type == 3 ? new String(value, StandardCharsets.UTF_8) : HexUtils.toHex(value));
                }
            }
            batch.setDps(dps.toJSONString());
            bean.batchDps.add(batch);
        }
        LogRecorder.instance.record(mac, "[parse] " + bean);
        return bean;
    }

    private static String text(ByteBuffer in) {
        byte[] bytes = new byte[in.get() & 0xFF];
        in.get(bytes);
        // A byte above 127 decodes to the replacement character.
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /**
     * Big-endian. When signed, a value with its top bit set is made negative: {0xFF, 0x38} gives
     * 65336 - 65536 = -200. An 8-byte value is already signed by the shift, and more than 8 bytes
     * lose the leading ones.
     */
    private static long number(byte[] value, boolean signed) {
        long n = 0;
        for (byte b : value) {
            n = (n << 8) | (b & 0xFF);
        }
        if (signed && value.length > 0 && value.length < 8 && value[0] < 0) {
            n -= 1L << (8 * value.length);
        }
        return n;
    }
}
