// Stand-in for BluetoothKit's CRC32 helper (no registry serves BluetoothKit): the standard CRC-32 as an int.
package com.inuker.bluetooth.library.channel;

public class CRC32 {
    public static int getCrc(byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }
}
