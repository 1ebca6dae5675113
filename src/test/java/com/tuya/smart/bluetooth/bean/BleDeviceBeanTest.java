/*
 * Builds a raw BLE advertisement and checks that BleDeviceBean takes the address and RSSI from the
 * scan, and the product id, device uuid, Tuya flag and bind flag from the record.
 */
package com.tuya.smart.bluetooth.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BleScanResult;

@RunWith(RobolectricTestRunner.class)
public class BleDeviceBeanTest {

    @Test
    public void parsesAdvertisement() {
        // Three AD structures: flags (3 bytes), a list of 16-bit service UUIDs (4 bytes) and 28
        // bytes of manufacturer data, 35 bytes in all.
        byte[] record = new byte[3 + 4 + 28];
        System.arraycopy(new byte[]{2, 0x01, 0x06, 3, 0x02, 0x01, (byte) 0xA2, 27, (byte) 0xFF}, 0, record, 0, 9);
        record[9] = (byte) 0x80; // bind bit, then client id low byte
        // Fills the 24 bytes after the two header bytes with 0xA0 upward; the asserts show the
        // first 8 read as the product id and the next 16 as the device uuid.
        for (int i = 0; i < 24; i++) {
            record[11 + i] = (byte) (0xA0 + i);
        }
        BleScanResult scan = new BleScanResult();
        scan.address = "DC:23:4D:00:11:22";
        scan.rssi = -61;
        scan.scanRecord = record;

        BleDeviceBean bean = new BleDeviceBean(scan);
        assertEquals("DC:23:4D:00:11:22", bean.getAddress());
        assertEquals(-61, bean.getRssi());
        assertEquals("a0a1a2a3a4a5a6a7", bean.getProductId());
        assertEquals("a8a9aaabacadaeafb0b1b2b3b4b5b6b7", bean.getDevUuId());
        assertTrue(bean.isTuyaDevice());
        assertTrue(bean.isBind());
    }
}
