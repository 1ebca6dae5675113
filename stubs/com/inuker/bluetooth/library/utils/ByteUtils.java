// Stand-in for BluetoothKit's byte helpers (no registry serves BluetoothKit).
package com.inuker.bluetooth.library.utils;

import java.util.Arrays;

public class ByteUtils {
    /** The bytes of src from offset to the end. */
    public static byte[] get(byte[] src, int offset) {
        return Arrays.copyOfRange(src, offset, src.length);
    }
}
