// Stand-in for a BLE device in range, reached through BluetoothClient. It keeps the records it has
// stored and records every value written to it. On the start command (00 'T' 'Y') it answers with a
// status frame (01 00 s 00 00; s = 0 start, 1 no data, 2 busy), then sends its records in packets:
// a header frame (04 'U' AA 'Z' A5 index), payload frames (04 + up to 19 bytes) and a packet-check
// frame (05 index length CRC-32); after each packet it waits for the answer (06 result), and after the
// last one it sends the total check (07 length CRC-32). An answer 08 00 clears its records; the end
// command (09 'T' 'Y') stops the transfer and is acknowledged with 0A. corruptPacket and
// wrongIndexPacket spoil one packet on the air (a flipped byte, a wrong index in its check frame).
package com.inuker.bluetooth.library;

import com.inuker.bluetooth.library.channel.CRC32;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleDevice {
    private static final Map<String, BleDevice> DEVICES = new HashMap<>();

    public final String mac;
    public boolean connected = true;
    public boolean busy;
    public int packetSize = 190;
    public int corruptPacket = -1;
    public int wrongIndexPacket = -1;
    public final List<byte[]> written = new ArrayList<>();

    private final ByteArrayOutputStream records = new ByteArrayOutputStream();
    private BleNotifyResponse subscriber;
    private UUID service, character;
    private int next = -1;

    private BleDevice(String mac) {
        this.mac = mac;
    }

    public static synchronized BleDevice add(String mac) {
        BleDevice device = new BleDevice(mac);
        DEVICES.put(mac, device);
        return device;
    }

    public static synchronized BleDevice get(String mac) {
        return mac == null ? null : DEVICES.get(mac);
    }

    public static synchronized void reset() {
        DEVICES.clear();
    }

    public void store(byte[] data) {
        records.write(data, 0, data.length);
    }

    public byte[] records() {
        return records.toByteArray();
    }

    void subscribe(UUID service, UUID character, BleNotifyResponse response) {
        this.service = service;
        this.character = character;
        subscriber = response;
    }

    void onWrite(byte[] value) {
        written.add(value);
        int code = value[0] & 0xFF;
        if (code == 0x00) {
            int status = busy ? 2 : records.size() == 0 ? 1 : 0;
            send(new byte[]{1, 0, (byte) status, 0, 0});
            if (status == 0) {
                next = 0;
                sendPacket();
            }
        } else if (code == 0x06 && next >= 0) {
            next++;
            if (next * packetSize < records.size()) {
                sendPacket();
            } else {
                byte[] all = records();
                sendCheck(7, new byte[]{(byte) (all.length >> 24), (byte) (all.length >> 16), (byte) (all.length >> 8), (byte) all.length}, all);
            }
        } else if (code == 0x08) {
            next = -1;
            if (value[1] == 0) {
                records.reset();
            }
        } else if (code == 0x09) {
            next = -1;
            send(new byte[]{0x0A, 'T', 'Y'});
        }
    }

    private void sendPacket() {
        byte[] all = records();
        byte[] packet = Arrays.copyOfRange(all, next * packetSize, Math.min(all.length, (next + 1) * packetSize));
        byte[] header = new byte[20];
        header[0] = 4;
        header[1] = 'U';
        header[2] = (byte) 0xAA;
        header[3] = 'Z';
        header[4] = (byte) 0xA5;
        header[5] = (byte) (next >> 8);
        header[6] = (byte) next;
        send(header);
        byte[] air = packet.clone();
        if (next == corruptPacket) {
            air[0] ^= 0xFF;
        }
        for (int i = 0; i < air.length; i += 19) {
            byte[] frame = new byte[Math.min(19, air.length - i) + 1];
            frame[0] = 4;
            System.arraycopy(air, i, frame, 1, frame.length - 1);
            send(frame);
        }
        int index = next == wrongIndexPacket ? next + 1 : next;
        sendCheck(5, new byte[]{(byte) (index >> 8), (byte) index, (byte) (packet.length >> 8), (byte) packet.length}, packet);
    }

    private void sendCheck(int code, byte[] head, byte[] data) {
        int crc = CRC32.getCrc(data);
        byte[] frame = new byte[9];
        frame[0] = (byte) code;
        System.arraycopy(head, 0, frame, 1, 4);
        frame[5] = (byte) (crc >> 24);
        frame[6] = (byte) (crc >> 16);
        frame[7] = (byte) (crc >> 8);
        frame[8] = (byte) crc;
        send(frame);
    }

    private void send(final byte[] frame) {
        final BleNotifyResponse to = subscriber;
        if (to == null) {
            return;
        }
        BluetoothClient.MAIN.post(new Runnable() {
            @Override
            public void run() {
                to.onNotify(service, character, frame);
            }
        });
    }
}
