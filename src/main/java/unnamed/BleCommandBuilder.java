/*
 * Builds the fixed frames written to the device, each starting with an opcode byte. Start (0x00)
 * and end (0x09) are followed by the bytes 'T' and 'Y'; the check replies (0x06 and 0x08) are
 * followed by the check code.
 */
package unnamed;

public class BleCommandBuilder {

    public static byte[] buildStartCommand() {
        byte[] data = new byte[3];
        data[0] = 0x00;
        data[1] = 'T';
        data[2] = 'Y';
        return data;
    }


    public static byte[] buildEndCommand() {
        byte[] data = new byte[3];
        data[0] = 0x09;
        data[1] = 'T';
        data[2] = 'Y';
        return data;
    }

    /**
     * The check code is narrowed to one byte, so only values 0 to 255 survive unchanged.
     */
    public static byte[] buildCheckResultCommand(int check) {
        byte[] data = new byte[2];
        data[0] = 0x06;
        data[1] = (byte)check;
        return data;
    }

    public static byte[] buildDataCheckCommand(int check) {
        byte[] data = new byte[2];
        data[0] = 0x08;
        data[1] = (byte)check;
        return data;
    }
}
