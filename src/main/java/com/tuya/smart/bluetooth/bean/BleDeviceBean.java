/*
 * Builds a BLE device description from one scan result. The constructor copies the address and
 * signal strength, then parses the raw scan record into a bind flag, a client id, a product id, a
 * device id and a uuid block. The getters return the ids as hex strings, or null when the record
 * was too short to parse. isTuyaDevice and isBind answer from the parsed uuid block and the bind
 * flag.
 */
package com.tuya.smart.bluetooth.bean;

import java.nio.ByteBuffer;

import unnamed.BleByteUtils;
import unnamed.BleDataUtils;
import unnamed.BleHexUtils;
import unnamed.BleScanResult;
import unnamed.BleUuidUtils;

public class BleDeviceBean {
    private int bindFlag = 0;
    private int clientId;
    private byte[] productId;
    private byte[] devUuId;
    private String address;
    private byte[] uuid;
    private int rssi;

    public BleDeviceBean(BleScanResult result) {
        address = result.address;
        rssi = result.rssi;
        parseScanRecord(result.scanRecord);
    }

    private void parseScanRecord(byte[] data) {
        if (data == null) {
            return;
        }
        // A record under 27 bytes is skipped. That leaves bindFlag and clientId at 0 and every
        // byte array null, so isTuyaDevice and isBind both return false.
        if (data.length < 27) {
            return;
        }
        byte[] flag = BleDataUtils.getAdData(0x01, data);
        byte[] dev = BleDataUtils.getAdData(0xff, data);
        uuid = BleDataUtils.getAdData(0x02, data);
        //uuid
        if (flag != null && flag.length > 0) {
        }
        // the top bit of the first manufacturer byte is the bind flag
        if (dev != null && dev.length > 0) {
            // dev[0] is sign-extended before the shift, and the mask keeps one bit. For 0x80 the
            // int is -128; shifted right by 7 it is -1, and -1 & 1 gives 1.
            bindFlag = (dev[0] >> 7) & 1;
        }
        // manufacturer data: 2 bytes client id, 8 bytes product id, 16 bytes device uuid
        if (dev != null && dev.length >= 26) {
            byte[] clientIdBytes = new byte[2];
            productId = new byte[8];
            devUuId = new byte[16];
            // The buffer reads in order from index 0, so the client id starts with the same byte
            // that holds the bind flag, and bytes past index 25 are not read.
            ByteBuffer buffer = ByteBuffer.wrap(dev);
            buffer.get(clientIdBytes);
            buffer.get(productId);
            buffer.get(devUuId);
            clientId = BleByteUtils.bytesToInt(clientIdBytes);
        }
    }

    public String getAddress() {
        return address;
    }


    public int getRssi() {
        return rssi;
    }

    public String getProductId() {
        if (productId == null) {
            return null;
        }
        return BleHexUtils.bytesToHex(productId);
    }

    public String getDevUuId() {
        if (devUuId == null) {
            return null;
        }
        return BleHexUtils.bytesToHex(devUuId);
    }

    public boolean isTuyaDevice() {
        if (uuid == null) {
            return false;
        }
        return BleUuidUtils.parseCompanyId(uuid) == 418;
    }

    public boolean isBind() {
        if (!isTuyaDevice()) {
            return false;
        }
        return bindFlag == 1;
    }

    @Override
    public String toString() {
        return "BleDeviceBean{" +
                "clientId=" + clientId +
                ", isBind =" + isBind() +
                ", bindFlag=" + bindFlag +
                ", productId=" + getProductId() +
                ", devUuId=" + getDevUuId() +
                ", rssi=" + rssi +
                ", address=" + address +
                '}';
    }
}
