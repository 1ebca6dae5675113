// Stand-in for the native P2P camera players (Tuya's and TUTK's) and the camera at the far end:
// it connects at once when its device is online in DeviceStore, reports each state change through
// OnDelegateCameraListener on the main looper, writes a plain placeholder picture for a snapshot
// and a small file for a recording, and keeps mute, clarity and talk state. Its SD card holds
// every stretch of live preview, which the playback queries find.
package com.tuya.smart.camera.camerasdk.p2p;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.camera.camerasdk.bean.TimePieceBean;
import com.tuya.smart.camera.camerasdk.tutk.OnDelegateCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.tutk.OnTutkCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class CameraP2PDevice implements ICameraP2P<Object> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Device id -> the pieces recorded on its SD card. */
    private static final Map<String, List<TimePieceBean>> SD_CARDS = new HashMap<>();

    private interface Report {
        void to(OnDelegateCameraListener listener);
    }

    private String mDevId;
    private OnDelegateCameraListener mListener;
    private Object mView;
    private boolean mConnected, mPreviewing, mPlayback, mTalking, mCloudPlaying;
    private int mPreviewStart;
    private int clarity = STANDEND;
    private final Map<PLAYMODE, Integer> mMute = new EnumMap<>(PLAYMODE.class);
    private File mRecordFile;
    private String mDayKey, mMonthKey;

    private void report(final Report report) {
        MAIN.post(() -> {
            if (mListener != null) {
                report.to(mListener);
            }
        });
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private boolean online() {
        DeviceBean bean = DeviceStore.getInstance().getDeviceBean(mDevId);
        return bean != null && Boolean.TRUE.equals(bean.getIsOnline());
    }

    @Override
    public void setOnDelegateCameraListener(OnDelegateCameraListener listener) {
        mListener = listener;
    }

    @Override
    public void createDevice(String id, String uid) {
        createDevice(id, uid, 0, null);
    }

    @Override
    public void createDevice(String id, String uid, int p2pType, String password) {
        mDevId = id;
    }

    @Override
    public void init(Object view) {
        mView = view;
    }

    @Override
    public void generateCameraView(Object view) {
        mView = view;
    }

    @Override
    public void generateCloudCameraView(Object view) {
        mView = view;
    }

    @Override
    public void destroyCameraView() {
        mView = null;
    }

    @Override
    public void connect(String... uid) {
        if (!online()) {
            report(l -> l.connectFail("-3", "device " + mDevId + " is not online"));
            return;
        }
        mConnected = true;
        report(OnDelegateCameraListener::onChannel0StartSuccess);
    }

    @Override
    public void connectPlayback() {
        if (!mConnected) {
            report(l -> l.connectFail("-1", "not connected"));
            return;
        }
        report(OnDelegateCameraListener::onChannel1StartSuccess);
    }

    @Override
    public boolean isConnecting() {
        return mConnected;
    }

    @Override
    public int checkDeviceOnline(String devId) {
        DeviceBean bean = DeviceStore.getInstance().getDeviceBean(devId);
        return bean == null ? -1 : Boolean.TRUE.equals(bean.getIsOnline()) ? 1 : 0;
    }

    @Override
    public void disconnect() {
        stopPreview();
        mConnected = mPlayback = mTalking = false;
    }

    @Override
    public void destroyCamera() {
        disconnect();
        destoryCloud();
        mListener = null;
    }

    @Override
    public void startPreview() {
        if (!mConnected) {
            report(l -> l.connectFail("-1", "not connected"));
            return;
        }
        if (!mPreviewing) {
            mPreviewing = true;
            mPreviewStart = now();
        }
        report(OnDelegateCameraListener::onreceiveFrameDataCallback);
    }

    /** Ends the live stretch, which the SD card keeps. */
    @Override
    public int stopPreview() {
        if (!mPreviewing) {
            return -1;
        }
        mPreviewing = false;
        TimePieceBean piece = new TimePieceBean();
        piece.setStartTime(mPreviewStart);
        piece.setEndTime(Math.max(now(), mPreviewStart + 1));
        piece.setPlayTime(mPreviewStart);
        synchronized (SD_CARDS) {
            if (!SD_CARDS.containsKey(mDevId)) {
                SD_CARDS.put(mDevId, new ArrayList<TimePieceBean>());
            }
            SD_CARDS.get(mDevId).add(piece);
        }
        return 0;
    }

    @Override
    public void startAudioTalk() {
        if (!mConnected) {
            report(OnDelegateCameraListener::onSpeakFailueCallback);
            return;
        }
        mTalking = true;
        report(l -> l.onSpeakSuccessCallback(false));
    }

    @Override
    public int stopAudioTalk() {
        if (!mTalking) {
            return -1;
        }
        mTalking = false;
        return 0;
    }

    @Override
    public boolean isTalking() {
        return mTalking;
    }

    private List<TimePieceBean> pieces(String format, String key) {
        List<TimePieceBean> found = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
        synchronized (SD_CARDS) {
            List<TimePieceBean> card = SD_CARDS.get(mDevId);
            for (TimePieceBean piece : card == null ? new ArrayList<TimePieceBean>() : card) {
                if (f.format(new Date(piece.getStartTime() * 1000L)).equals(key)) {
                    found.add(piece);
                }
            }
        }
        return found;
    }

    @Override
    public void queryRecordDaysByMonth(final int year, final int month) {
        mMonthKey = String.format(Locale.US, "%04d%02d", year, month);
        if (!mConnected) {
            report(l -> l.onQueryPlaybackDataFailureByMonth(-1, "not connected"));
            return;
        }
        final List<String> days = new ArrayList<>();
        for (TimePieceBean piece : pieces("yyyyMM", mMonthKey)) {
            String day = new SimpleDateFormat("dd", Locale.US).format(new Date(piece.getStartTime() * 1000L));
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        report(l -> l.onQueryPlaybackDataSuccessByMonth(year, month, days));
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day) {
        final String key = String.format(Locale.US, "%04d%02d%02d", year, month, day);
        mDayKey = key;
        if (!mConnected) {
            report(l -> l.onQueryPlaybackDataFailureByDay(-1, "not connected"));
            return;
        }
        final List<TimePieceBean> found = pieces("yyyyMMdd", key);
        report(l -> l.onQueryPlaybackDataSuccessByDay(key, found));
    }

    @Override
    public String getDayKey() {
        return mDayKey;
    }

    @Override
    public String getMonthKey() {
        return mMonthKey;
    }

    @Override
    public void startPlayBack(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, 0, 0, 0);
        final String start = String.valueOf(c.getTimeInMillis() / 1000);
        final String end = String.valueOf(c.getTimeInMillis() / 1000 + 24 * 3600 - 1);
        if (!mConnected) {
            report(l -> l.onPlaybackEnterFail(start, end));
        } else if (pieces("yyyyMMdd", String.format(Locale.US, "%04d%02d%02d", year, month, day)).isEmpty()) {
            report(l -> l.onPlaybackStartFail(start, end));
        } else {
            mPlayback = true;
            report(OnDelegateCameraListener::onPlaybackStartSuccess);
        }
    }

    @Override
    public void pausePlayBack() {
        if (!mPlayback) {
            report(l -> l.onPlaybackPauseFail("-1", "no playback"));
            return;
        }
        report(OnDelegateCameraListener::onPlaybackPauseSuccess);
    }

    @Override
    public void resumePlayBack() {
        if (!mPlayback) {
            report(l -> l.onPlaybackResumeFail("-1", "no playback"));
            return;
        }
        report(OnDelegateCameraListener::onPlaybackResumeSuccess);
    }

    @Override
    public void stopPlayBack() {
        if (mPlayback) {
            mPlayback = false;
            report(OnDelegateCameraListener::onPlaybackEnd);
        }
    }

    @Override
    public void playCloudDataWithStartTime(long startTime, long endTime, boolean isMute, String devId, String cloudId,
                                           OperationCallBack success, OperationCallBack failure) {
        if (startTime >= endTime || checkDeviceOnline(devId) < 0) {
            MAIN.post(() -> failure.onFailure(-1));
            return;
        }
        mCloudPlaying = true;
        setMute(PLAYMODE.CLOUD, isMute ? MUTE : UNMUTE);
        MAIN.post(() -> success.onSuccess(cloudId));
    }

    @Override
    public int configCloudDataTags(String devId) {
        return checkDeviceOnline(devId) < 0 ? -1 : 0;
    }

    @Override
    public int pausePlayCloudVideo() {
        return mCloudPlaying ? 0 : -1;
    }

    @Override
    public int resumePlayCloudVideo() {
        return mCloudPlaying ? 0 : -1;
    }

    @Override
    public int stopPlayCloudVideo() {
        if (!mCloudPlaying) {
            return -1;
        }
        mCloudPlaying = false;
        return 0;
    }

    @Override
    public void destoryCloud() {
        mCloudPlaying = false;
    }

    /** Live sound is on until muted; playback and cloud sound start muted. */
    @Override
    public int getMute(PLAYMODE mode) {
        Integer mute = mMute.get(mode);
        return mute != null ? mute : mode == PLAYMODE.LIVE ? UNMUTE : MUTE;
    }

    @Override
    public void setMute(PLAYMODE mode, final int state) {
        mMute.put(mode, state);
        if (mode == PLAYMODE.LIVE) {
            report(l -> l.onPreviewMuteOperateSuccess(state));
        } else {
            report(l -> l.onPlaybackMuteOperateSuccess(state));
        }
    }

    @Override
    public void setUnMute(PLAYMODE mode) {
        setMute(mode, UNMUTE);
    }

    @Override
    public void setRecordMute(PLAYMODE mode) {
        setMute(mode, MUTE);
    }

    @Override
    public void getVideoClarity() {
        final OnTutkCameraListener.ORDER_DEFINITION definition = clarity == HD
                ? OnTutkCameraListener.ORDER_DEFINITION.HD : OnTutkCameraListener.ORDER_DEFINITION.STANDEND;
        report(l -> l.onDefinitionStatusCallback(mConnected, definition));
    }

    @Override
    public void setVideoClarity(int definition) {
        if (mConnected && (definition == HD || definition == STANDEND)) {
            clarity = definition;
            getVideoClarity();
        } else {
            report(l -> l.onDefinitionStatusCallback(false, null));
        }
    }

    @Override
    public int snapshot(String snapshotPath, Context context, PLAYMODE mode) {
        return snapshot(snapshotPath, System.currentTimeMillis() + ".png");
    }

    /** A grey placeholder picture of the current frame. */
    @Override
    public int snapshot(String snapshotPath, String snapshotName) {
        if (!mPreviewing && !mPlayback && !mCloudPlaying) {
            return -1;
        }
        final File file = new File(snapshotPath, snapshotName);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return -1;
        }
        report(l -> l.snapshotCallback(file.getAbsolutePath()));
        return 0;
    }

    private int startRecord(boolean streaming, String recordPath, String recordName) {
        if (!streaming || mRecordFile != null) {
            return -1;
        }
        mRecordFile = new File(recordPath, recordName);
        mRecordFile.getParentFile().mkdirs();
        return 0;
    }

    @Override
    public int startRecordLocalMp4(String recordPath, String recordName, Context context) {
        return startRecord(mPreviewing || mPlayback, recordPath, recordName);
    }

    @Override
    public int startRecordLocalMp4WithoutAudio(String recordPath, String recordName, Context context) {
        return startRecord(mPreviewing || mPlayback, recordPath, recordName);
    }

    @Override
    public int startCloudRecordLocalMP4(String recordPath, String recordName, Context context) {
        return startRecord(mCloudPlaying, recordPath, recordName);
    }

    /** Writes the recording: a small file naming the device and the time it ended. */
    @Override
    public int stopRecordLocalMp4() {
        if (mRecordFile == null) {
            return -1;
        }
        File file = mRecordFile;
        mRecordFile = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("recording of " + mDevId + " ending " + now()).getBytes("UTF-8"));
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public int stopCloudRecordLocalMP4() {
        return stopRecordLocalMp4();
    }

    @Override
    public boolean isRecording() {
        return mRecordFile != null;
    }
}
