/*
 * Drives cloud-storage playback for one camera: it loads the cloud service and days through the
 * shared cache manager, fetches clip lists, and plays, pauses, records and snapshots the cloud
 * stream over the camera's P2P link. Results reach the screen as handler messages with arg1 0 for
 * success, 1 for failure and any payload in obj. Play state and the user-pause flag live here and
 * change only on the success paths of play, pause and resume, and in stop. Callbacks can come on
 * other threads, so every result goes through send, and the clip list has its own lock.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.camera.bean.CloudDayBean;
import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.camera.business.CameraBusiness;
import com.tuya.smart.camera.cache.CameraCloudCacheManager;
import com.tuya.smart.camera.camerasdk.CameraSdkProvider;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.utils.Constants;
import com.tuya.smart.cmera.uiview.bean.TimePieceBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Cloud-storage playback over CameraCloudCacheManager (service, days, clips) and the camera's P2P
 * cloud stream. The days are asked for when the model is made.
 */
public class CameraCloudModel extends BaseCameraModel implements ICameraCloudModel {
    /**
     * A shared instance; onDestroy here also tears it down.
     */
    private final CameraCloudCacheManager mCacheManager = CameraCloudCacheManager.getInstance();
    /**
     * Null when no camera was found; setMuteValue, isRecording and stopPlayCloudVideo check for
     * that, while the other stream methods call it directly and need a camera.
     */
    private final ICameraP2P mCameraP2P;
    /**
     * Written on the io thread in getTimeLineInfo and read through getmTimePieceList; both hold
     * its lock.
     */
    private final List<TimePieceBean> mTimePieceList = new ArrayList<>();
    private CloudDayBean mCurrentCloudBean;
    /**
     * First clip of the last time line fetch, or null when that fetch found none.
     */
    private TimePieceBean mWaitingTimePiece;
    /**
     * 0 when not playing, PLAY_STATE_PLAYING while playing.
     */
    private int mPlayState;
    /**
     * True only after a pause the user asked for; a successful play or resume clears it.
     */
    private boolean mClickPause;
    /**
     * Full path of the last recording started successfully, sent with MSG_RECORD_OVER.
     */
    private String mRecordFile;

    public CameraCloudModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        mCameraP2P = mTuyaSmartCamera == null ? null : mTuyaSmartCamera.getCameraP2P();
        // Without a device bean no init request is made, so neither MSG_CLOUD_INIT nor
        // MSG_NO_CLOUD_DATA is ever sent.
        if (mDeviceBean != null) {
            mCacheManager.initCameraCloud(mDeviceBean, new CacheCallback() {
                @Override
                public void onSuccess(int code) {
                    send(MSG_CLOUD_INIT, 0, code);
                }

                @Override
                public void onError(int code) {
                    // arg1 1 marks failure; obj carries the cache manager's code.
                    send(MSG_NO_CLOUD_DATA, 1, code);
                }
            });
        }
    }

    /** The cache manager's callback answering nothing; each request overrides what it waits for. */
    private static class CacheCallback implements CameraCloudCacheManager.ICloudCacheManagerCallback {
        public void getAuthorityGet(String authorityJson) {
        }

        public void getCloudSecret(String encryptKey) {
        }

        public void getCloudDayList(List<CloudDayBean> dayList) {
        }

        public void getTimeRange(List<TimeRangeBean> timeRangeList) {
        }

        public void getCloudServiced(String servedStatus) {
        }

        public void onSuccess(int code) {
        }

        public void onError(int code) {
        }
    }

    /** Safe from any thread; dropped after onDestroy. */
    private void send(int what, int arg1, Object obj) {
        // Read once into a local, so the null check and the send use the same handler.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, arg1, 0, obj));
        }
    }

    /** Toggles the mute of this screen's stream, the cloud stream, whichever mode is named. */
    @Override
    public void setMuteValue(ICameraP2P.PLAYMODE mode) {
        if (mCameraP2P != null) {
            // Flips whatever state the cloud mode has: MUTE becomes UNMUTE and anything else
            // becomes MUTE; MSG_MUTE then carries the new value.
            int mute = mCameraP2P.getMute(ICameraP2P.PLAYMODE.CLOUD) == ICameraP2P.MUTE ? ICameraP2P.UNMUTE : ICameraP2P.MUTE;
            mCameraP2P.setMute(ICameraP2P.PLAYMODE.CLOUD, mute);
            send(MSG_MUTE, 0, mute);
        }
    }

    @Override
    public boolean isRecording() {
        return mCameraP2P != null && mCameraP2P.isRecording();
    }

    @Override
    public void startCloudRecordLocalMP4() {
        // The current time in milliseconds names the file, as in "<millis>.mp4", so each recording
        // gets its own name.
        String name = System.currentTimeMillis() + ".mp4";
        if (mCameraP2P.startCloudRecordLocalMP4(Constants.recordPath(), name, mContext) == 0) {
            // Stored only when the start returned 0, so a failed start keeps the previous path.
            mRecordFile = Constants.recordPath() + name;
            send(MSG_RECORD_BEGIN, 0, null);
        } else {
            send(MSG_RECORD_FAIL, 1, null);
        }
    }

    @Override
    public void stopCloudRecordLocalMP4() {
        // arg1 is 0 when the stop returns 0; obj is the last stored path, null if no recording
        // ever started.
        send(MSG_RECORD_OVER, mCameraP2P.stopCloudRecordLocalMP4() == 0 ? 0 : 1, mRecordFile);
    }

    @Override
    public void setCurrentCloudBean(CloudDayBean cloudDayBean) {
        mCurrentCloudBean = cloudDayBean;
    }

    @Override
    public CloudDayBean getCurrentCloudBean() {
        return mCurrentCloudBean;
    }

    /** A day without clips is reported as a failure: there is nothing to play. */
    @Override
    public void getTimeLineInfo(String startTime, String endTime) {
        // Asks the server for up to 500 clips between the two times on the io scheduler; with no
        // observeOn the callbacks run off the main thread, hence send.
        new CameraBusiness().getTimeRange(getDevId(), startTime, endTime, 0, 500)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject page) {
                        // Expects a "datas" array; if reading it throws, RxJava passes the error
                        // to the error consumer, which reports failure.
                        List<TimePieceBean> pieces = page.getJSONArray("datas").toJavaList(TimePieceBean.class);
                        // Replaces the whole list under its lock, so readers never see a
                        // half-filled list.
                        synchronized (mTimePieceList) {
                            mTimePieceList.clear();
                            mTimePieceList.addAll(pieces);
                        }
                        // The first clip is the one to play next; an empty day leaves none.
                        mWaitingTimePiece = pieces.isEmpty() ? null : pieces.get(0);
                        Result result = new Result();
                        result.obj = mWaitingTimePiece;
                        // arg1 is 1 for an empty day, so the screen treats it as having nothing to
                        // play; the Result carries the first clip.
                        send(MSG_TIME_LINE, pieces.isEmpty() ? 1 : 0, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A request or parsing failure reports failure with no payload and leaves
                        // the clip list as it was.
                        send(MSG_TIME_LINE, 1, null);
                    }
                });
    }

    @Override
    public void getTimeRange(CloudDayBean cloudDayBean) {
        // Asks the cache manager for up to 50 ranges of the day; the ranges are read later through
        // getmTimeRangeList, so the message carries none.
        mCacheManager.getTimeRange(cloudDayBean, getDevId(), 0, 50, new CacheCallback() {
            @Override
            public void getTimeRange(List<TimeRangeBean> timeRangeList) {
                send(MSG_TIME_RANGE, 0, null);
            }

            @Override
            public void onError(int code) {
                send(MSG_TIME_RANGE, 1, null);
            }
        });
    }

    @Override
    public void playCloudDataWithStartTime(int startTime, int endTime, boolean isFromRange) {
        // Tags are set for this device before each play call.
        mCameraP2P.configCloudDataTags(getDevId());
        // Starts muted when the cloud mode is muted and passes the cache manager's cloud key.
        // Success in the first callback marks playing and sends MSG_PLAY 0; failure in the second
        // resets the state and sends MSG_PLAY 1 with the error code; the other halves do nothing.
        mCameraP2P.playCloudDataWithStartTime(startTime, endTime, mCameraP2P.getMute(ICameraP2P.PLAYMODE.CLOUD) == ICameraP2P.MUTE,
                getDevId(), mCacheManager.getEncryptKey(), new OperationCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        mPlayState = PLAY_STATE_PLAYING;
                        mClickPause = false;
                        send(MSG_PLAY, 0, null);
                    }

                    @Override
                    public void onFailure(int errCode) {
                    }
                }, new OperationCallBack() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(int errCode) {
                        mPlayState = 0;
                        send(MSG_PLAY, 1, errCode);
                    }
                });
    }

    @Override
    public TimePieceBean getWaitingTimePiece() {
        return mWaitingTimePiece;
    }

    @Override
    public CameraSdkProvider getSdkProvider() {
        return CameraSdkProvider.TUYA;
    }

    @Override
    public int getPlayState() {
        return mPlayState;
    }

    @Override
    public boolean isClickPause() {
        return mClickPause;
    }

    @Override
    public void pausePlayCloudVideo(boolean byUser) {
        // The state changes only when the pause returns 0, but the message is sent either way.
        boolean done = mCameraP2P.pausePlayCloudVideo() == 0;
        if (done) {
            mPlayState = 0;
            // byUser is false when onPause pauses, so the screen can tell a user pause from a
            // system one.
            mClickPause = byUser;
        }
        send(MSG_PAUSE, done ? 0 : 1, null);
    }

    @Override
    public void resumePlayCloudVideo() {
        // Same pattern as pause: state changes only on 0 and the message is always sent.
        boolean done = mCameraP2P.resumePlayCloudVideo() == 0;
        if (done) {
            mPlayState = PLAY_STATE_PLAYING;
            mClickPause = false;
        }
        send(MSG_RESUME, done ? 0 : 1, null);
    }

    @Override
    public void stopPlayCloudVideo() {
        if (mCameraP2P != null) {
            // The stream stops only when a camera exists, but the state is reset either way; no
            // message is sent.
            mCameraP2P.stopPlayCloudVideo();
        }
        mPlayState = 0;
    }

    @Override
    public void generateMonitor(Object monitor) {
        mCameraP2P.generateCloudCameraView(monitor);
    }

    @Override
    public List<CloudDayBean> getCloudStorageDays() {
        List<CloudDayBean> days = mCacheManager.getDayBeanList();
        // Gives callers an empty list instead of null.
        return days == null ? new ArrayList<CloudDayBean>() : days;
    }

    @Override
    public void snapshot() {
        String name = System.currentTimeMillis() + ".png";
        // obj carries the intended path even when the snapshot fails.
        boolean done = mCameraP2P.snapshot(Constants.recordPath(), name) == 0;
        send(MSG_SNAPSHOT, done ? 0 : 1, Constants.recordPath() + name);
    }

    @Override
    public List<TimeRangeBean> getmTimeRangeList() {
        // Filled by the cache manager when getTimeRange succeeds.
        return mCacheManager.getmTimeRangeList();
    }

    @Override
    public List<TimePieceBean> getmTimePieceList() {
        synchronized (mTimePieceList) {
            // A copy taken under the lock, so callers can walk it while a new fetch replaces the
            // list.
            return new ArrayList<>(mTimePieceList);
        }
    }

    @Override
    public void onPause() {
        // Pauses only while playing and passes false, so mClickPause stays false and the screen
        // knows the user did not pause.
        if (mPlayState == PLAY_STATE_PLAYING) {
            pausePlayCloudVideo(false);
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown unregisters events first; then the shared cache manager is torn down.
        super.onDestroy();
        mCacheManager.onDestroy();
    }
}
