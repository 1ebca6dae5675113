/*
 * Runs a notification-driven protocol that pulls buffered data off a connected BLE device,
 * verifies it and uploads it. startTransfer writes a start frame, and the first byte of each
 * notification then selects a handler: status, packet header or chunk, packet end, transfer end,
 * or stop acknowledgement. Chunks gather in dataList until a packet end merges them into fullList
 * and replies with a per-packet check. The transfer end merges fullList, checks its total length
 * and CRC32, and on success parses the data and uploads its data points in batches. setLinkModel
 * must run first, because writes and logging dereference linkModel, and results reach the caller
 * only through the DataChannelListener.
 */
package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.inuker.bluetooth.library.channel.CRC32;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.ble.api.DataChannelListener;
import com.tuya.smart.ble.model.BLELinkModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleChannelController {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private static volatile BleChannelController INSTANCE;

    private BLELinkModel linkModel;
    private DataChannelListener channelListener;
    /**
     * Static, but created only inside getInstance together with the instance, so it stays null
     * until getInstance has run once.
     */
    private static BleBusinessApi businessApi;

    /**
     * Holds the chunks of the packet currently being received; it is cleared on each packet
     * header, each packet end and each new transfer.
     */
    private List<byte[]> dataList = new ArrayList<>();
    /**
     * Holds one merged buffer per finished packet, in arrival order. A packet is appended even
     * when its check failed, and the list is merged again at the transfer end.
     */
    private List<byte[]> fullList = new ArrayList<>();

    /**
     * Stores the packet number from the latest header frame, which checkPacket compares with the
     * number the device reports at the packet end.
     */
    private int index;

    public static BleChannelController getInstance() {
        if (INSTANCE == null) {
            synchronized (BleChannelController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BleChannelController();
                    businessApi = new BleBusinessApi();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Replaces the stored link and subscribes to notifications through the shared client. From
     * then on, every notification on that link is routed to onNotificationReceived.
     */
    public void setLinkModel(BLELinkModel linkModel) {
        this.linkModel = linkModel;
        // The device answers on the link's notify characteristic (c, d).
        BleClientProvider.getInstance().getClient().notify(linkModel.w(), linkModel.c, linkModel.d, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                onNotificationReceived(value);
            }

            @Override
            public void onResponse(int code) {
                logMessage("notify subscribe code = " + code);
            }
        });
    }

    /**
     * Receive device notifications
     */
    public void onNotificationReceived(byte[] value) {
        Log.d("ChannelController", "onNotificationReceived() value = [" + HexUtils.toHex(value) + "]");
        // Null or empty notifications are dropped before the code byte is read.
        if (value == null || value.length == 0) {
            return;
        }

        // Masking makes the first byte unsigned, so values from 0x80 up compare as 128 to 255
        // rather than as negatives. Codes other than 1, 4, 5, 7 and 10 are ignored.
        int code = value[0] & 0xFF;
        if (code == 1) {
            handleCode01(value);
        } else if (code == 4) {
            handleCode04(value);
        } else if (code == 5) {
            handleCode05(value);
        } else if (code == 7) {
            handleCode07(value);
        } else if (code == 10) {
            Log.e("ChannelController", "onNotificationReceived: 设备已响应强制终止传输");
            if (channelListener != null) {
                channelListener.onSuccess("stop success");
            }
        }
    }

    public void startTransfer(DataChannelListener dataChannelListener) {
        // Fails fast with 258 when any of the link model's fields a, b, c or d is null, and sends
        // nothing.
        if (linkModel.a == null || linkModel.b == null || linkModel.c == null || linkModel.d == null) {
            if (dataChannelListener != null) {
                dataChannelListener.onFail(258, "ERROR_BLE_ERROR");
            }
            logMessage("check uuid error  ERROR_BLE_ERROR");
            return;
        }

        // A null listener keeps the previous one, so callbacks still go to the listener of an
        // earlier transfer.
        if (dataChannelListener != null) {
            channelListener = dataChannelListener;
        }
        // Both buffers are cleared so that data left from an earlier transfer cannot mix into this
        // one.
        fullList.clear();
        dataList.clear();

        byte[] command = BleCommandBuilder.buildStartCommand();
        sendData(command);
    }


    public void sendEndCommand() {
        sendData(BleCommandBuilder.buildEndCommand());
    }

    /**
     * Writes only when linkModel.x() is true. If it is false, or the write response code is not 0,
     * the listener gets 258. A successful write is only logged, so the protocol advances solely on
     * the device's notifications.
     */
    private void sendData(byte[] data) {
        L.d("ChannelController", "sendData... " + HexUtils.toHex(data));
        logMessage("sendData: " + HexUtils.toHex(data));
        if (linkModel.x()) {
            BleClientProvider.getInstance().getClient()
                    .write(linkModel.w(), linkModel.a, linkModel.b, data, new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            if (code == 0) {
                                Log.i("ChannelController", "write: 执行成功");
                            } else {
                                Log.e("ChannelController", "onResponse: 指令执行失败");
                                if (channelListener != null) {
                                    channelListener.onFail(258, "ERROR_BLE_ERROR");
                                }
                                logMessage("[ERROR] command send FAIL code =  " + code);
                            }
                        }
                    });
        } else {
            L.e("ChannelController", "sendData but not connect!");
            if (channelListener != null) {
                channelListener.onFail(258, "ERROR_BLE_ERROR");
            }
        }
    }

    private void handleCode01(byte[] value) {
        // Status frames must be exactly 5 bytes, with the status in byte 2. Status 0 means the
        // transfer is starting, 1 reports success with an empty message, and 2 reports failure
        // 260. Other lengths or statuses are ignored.
        if (value.length == 5) {
            int code = value[2] & 0xFF;
            if (code == 0) {
                logMessage("[Code01]receive: " + HexUtils.toHex(value) + ", normal start transform data");
            } else if (code == 1) {
                logMessage("[Code01]receive: " + HexUtils.toHex(value) + ", WARNING!!! no more data");
                if (channelListener != null) {
                    channelListener.onSuccess("");
                }
            } else if (code == 2) {
                logMessage("[Code01]receive: " + HexUtils.toHex(value) + ", WARNING!!!ERROR_BLE_BUSY");
                if (channelListener != null) {
                    channelListener.onFail(260, "ERROR_BLE_BUSY");
                }
            }
        }
    }


    private void handleCode04(byte[] value) {
        // A 20-byte frame whose bytes 1 to 4 match the fixed marker is a packet header. Any other
        // frame with code 4 is a data chunk.
        if (value.length == 20 && toUnsigned(value[1]) == 'U' && toUnsigned(value[2]) == 0xAA && toUnsigned(value[3]) == 'Z' && toUnsigned(value[4]) == 0xA5) {
            // Reads the packet number big-endian from bytes 5 and 6; for example, 0x01 0x02 gives
            // 256 + 2 = 258.
            index = ((value[5] & 0xFF) << 8) | (value[6] & 0xFF);
            Log.e("ChannelController", "parseCode04() called 包号 index = [" + index + "]");
            logMessage("[Code04] called 大包号 index = [" + index + "]");
            dataList.clear();
        } else {
            // Stores the chunk without its leading code byte.
            dataList.add(ByteUtils.get(value, 1));
            Log.d("ChannelController", "parseCode04() index = [" + index + "],dataList size  = [" + dataList.size() + "]");
        }
    }

    /**
     * At a packet end, the chunks are merged and stored before the check runs, and dataList is
     * emptied so the next packet starts fresh. The device is answered with opcode 0x06 followed by
     * the check result.
     */
    private void handleCode05(byte[] value) {
        byte[] currentBuffer = ByteArrays.merge(dataList);
        fullList.add(currentBuffer);
        dataList.clear();
        int check = checkPacket(currentBuffer, value);
        Log.i("ChannelController", "parseCode05: 当前校验结果 check = " + check);
        logMessage("[Code05] 当前校验结果 check = " + check + ";(0x00->成功；0x01->包号不匹配；0x02->长度不匹配)");
        sendData(BleCommandBuilder.buildCheckResultCommand(check));
    }

    /**
     * Checks the packet
     */
    private int checkPacket(byte[] buffer, byte[] value) {
        // Expects a 9-byte frame holding, big-endian, the packet number in bytes 1 and 2, the
        // packet length in bytes 3 and 4, and the CRC32 in bytes 5 to 8. It returns 1 on a number
        // mismatch, 2 on a length mismatch and 3 on a CRC mismatch, tested in that order, so the
        // CRC is computed only when the number and length agree.
        int check = 0;
        if (value.length == 9) {
            int index = (toUnsigned(value[1]) << 8) | (toUnsigned(value[2]));
            int size = (toUnsigned(value[3]) << 8) | (toUnsigned(value[4]));

            if (index != this.index) {
                //packet number problem
                check = 1;
                Log.e("ChannelController", "parseCode05 checkData: 包序号不一致");
            } else if (size != buffer.length) {
                //Packet length problem
                check = 2;
                Log.e("ChannelController", "parseCode05 checkData: 包长度不一致");
            } else {
                //check crc
                int localCrc32 = (toUnsigned(value[5]) << 24) | (toUnsigned(value[6]) << 16) | (toUnsigned(value[7]) << 8) | toUnsigned(value[8]);
                int sourceCrc32 = CRC32.getCrc(buffer);
                Log.i("ChannelController", "parseCode05: crc = " + localCrc32 + ",  crc32 = " + sourceCrc32 + ",length = " + buffer.length + ", crc32 = " + ByteArrays.calcCrc32(buffer));
                if (localCrc32 != sourceCrc32) {
                    //CRC32 checksum problem
                    check = 3;
                }
            }
        }
        return check;
    }

    private void handleCode07(byte[] value) {
        byte[] buffer = ByteArrays.merge(fullList);
        // Starts at 1, so a frame that is not 9 bytes long, or whose length does not match,
        // reports 1; a matching length with a wrong CRC reports 2.
        int check = 1;
        if (value.length == 9) {
            // Reads the total length big-endian from bytes 1 to 4; for example, 00 00 01 00 is
            // 256. It is compared with the size of all packets merged together.
            int length = (toUnsigned(value[1]) << 24) | (toUnsigned(value[2]) << 16) | (toUnsigned(value[3]) << 8) | toUnsigned(value[4]);
            int localCrc32 = (toUnsigned(value[5]) << 24) | (toUnsigned(value[6]) << 16) | (toUnsigned(value[7]) << 8) | toUnsigned(value[8]);
            int sourceCrc32 = CRC32.getCrc(buffer);
            Log.i("ChannelController", "parseCode07:  crc = " + localCrc32 + "，calc crc = " + sourceCrc32 + "， length= " + length);
            if (buffer.length == length) {
                if (localCrc32 == sourceCrc32) {
                    check = 0;
                } else {
                    //CRC32 checksum problem
                    check = 2;
                }
            }
        }
        Log.i("ChannelController", "parseCode07: 当前校验结果 check = " + check);
        logMessage("[Code07] 整体数据校验结果 check = " + check + "（0x00->成功 0x01->长度错 0x02->校验错误）");
        // The result is written back under opcode 0x08 before parsing starts, whatever the
        // outcome.
        sendData(BleCommandBuilder.buildDataCheckCommand(check));
        if (check == 0) {
            parseData(buffer);
        } else {
            if (channelListener != null) {
                channelListener.onFail(264, "ERROR_DATA_CHECK");
            }
        }
    }


    /**
     * Parsing runs on the computation scheduler and results are delivered on the main thread, so
     * the listener callbacks and the upload start on the main thread. The returned 0 carries
     * nothing; outcomes go only through channelListener.
     */
    private int parseData(byte[] buffer) {
        Observable.just(buffer)
                .subscribeOn(Schedulers.computation())
                .map(new Function<byte[], DataParseBean>() {

                    @Override
                    public DataParseBean apply(byte[] datas) throws Exception {
                        return DataParser.parse(linkModel.w(), datas);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataParseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("ChannelController", "onSubscribe() called with: d = [" + d + "]");
                    }

                    @Override
                    public void onNext(DataParseBean parseBean) {
                        Log.d("ChannelController", "onNext() called with: parseBean = [" + parseBean + "]");
                        if (parseBean != null) {
                            // The parsed uuid must resolve to a device id; if it does not, the
                            // listener gets 261 and nothing is uploaded.
                            String devId = DeviceIdResolver.getInstance().resolveDevId(parseBean.uuid);
                            if (devId == null) {
                                if (channelListener != null) {
                                    channelListener.onFail(261, "ERROR_BLE_NO_DEV_ID");
                                }
                            } else {
                                logMessage("[parse][SUCCESS] parseBean.batchDps = " + parseBean.batchDps.size());
                                uploadDps(devId, parseBean.batchDps);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown by DataParser.parse arrives here and is reported as
                        // 262.
                        Log.e("ChannelController", "onError: ", e);
                        logMessage("[parse][ERROR] Observer onError msg = " + e.getMessage());
                        if (channelListener != null) {
                            channelListener.onFail(262, "ERROR_DATA_PARSE");
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d("ChannelController", "onComplete() called");

                    }
                });
        return 0;
    }


    /**
     * Uploads recursively: each call takes up to 100 entries off the front of dpsList, and a
     * successful request calls uploadDps again with the shrunken list. With 250 entries that makes
     * requests of 100, 100 and 50, then a call with an empty list that reports onSuccess("true").
     * A failed request stops the chain with 263, and the remaining entries are not sent.
     */
    private void uploadDps(String deviceId, List<DataParseBean.BatchDps> dpsList) {
        Log.d("ChannelController", "uploadToServer() called with: deviceId = [" + deviceId + "], dpsList = [" + dpsList.size() + "]");

        List<DataParseBean.BatchDps> batch = takeBatch(dpsList);
        if (batch.size() == 0) {
            if (channelListener != null) {
                channelListener.onSuccess("true");
            }
            logMessage("[upload] 批量数据上传 完毕"  );
        } else {
            logMessage("[upload] uploadToServer size = " + batch.size() + ", data = " + JSON.toJSONString(batch));

            // The device id is passed as both gwId and devId, and the batch is sent as a single
            // JSON array string.
            businessApi.reportBatchDps(deviceId, deviceId, JSON.toJSONString(batch), new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse response, Boolean result, String errorCode) {
                    logMessage("[upload][ERROR] size = " + batch.size() + ",  msg = " + response.getErrorCode() + "  " + response.getErrorMsg());
                    if (channelListener != null) {
                        channelListener.onFail(263, "ERROR_DATA_UPLOAD");
                    }
                }

                @Override
                public void onSuccess(BusinessResponse response, Boolean result, String errorCode) {
                    L.d("ChannelController", "upload bleDeviceDpReport  onSuccess " + result);
                    uploadDps(deviceId, dpsList);
                    logMessage("[upload][SUCCESS] upload size = " + batch.size() + "条，批量数据上传 结果： " + result);
                }
            });
        }
    }


    /**
     * Removes the taken entries from the given list, which is what lets uploadDps end. A null or
     * empty list yields a new empty list.
     */
    private List<DataParseBean.BatchDps> takeBatch(List<DataParseBean.BatchDps> batchList) {
        if (batchList == null || batchList.size() == 0) {
            return new ArrayList<>();
        }
        int size = batchList.size() > 100 ? 100 : batchList.size();
        List<DataParseBean.BatchDps> batch = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            batch.add(batchList.remove(0));
        }
        return batch;
    }


    private void logMessage(String log) {
        // Records are keyed by linkModel.w(), so logging also requires setLinkModel to have run.
        LogRecorder.instance.record(linkModel.w(), log);
    }

    private int toUnsigned(byte c) {
        return c & 0xFF;
    }

}
