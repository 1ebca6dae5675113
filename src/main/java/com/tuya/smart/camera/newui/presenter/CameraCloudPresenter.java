/*
 * Drives cloud-storage playback for one camera. UI actions go into CameraCloudModel, and the model
 * reports results back as Messages on the inherited mHandler. handleMessage routes each code to a
 * private handler that updates ICameraCloudView. A session runs from the cloud-init reply, which
 * lists the stored days, through getCloudTimes for one day and its time-line and time-range
 * replies, to playback from a time piece or range. Local MP4 recording is stopped before a new day
 * loads, on back, on pause and when the video ends. onDestroy tears down the model, stops playback
 * and clears queued messages.
 */
package com.tuya.smart.camera.newui.presenter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.CloudDayBean;
import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.camera.camerasdk.CameraSdkProvider;
import com.tuya.smart.camera.camerasdk.bean.TuyaVideoFrameInfo;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.newui.model.CameraCloudModel;
import com.tuya.smart.camera.newui.model.ICameraCloudModel;
import com.tuya.smart.camera.newui.view.ICameraCloudView;
import com.tuya.smart.camera.utils.Constants;
import com.tuya.smart.cmera.uiview.bean.TimePieceBean;
import com.tuya.smart.utils.DialogUtil;

import java.util.List;

public class CameraCloudPresenter extends BasePresenter {

    private ICameraCloudView mView;
    private ICameraCloudModel mModel;
    /**
     * Used for string lookups, the storage permission check and the recording dialog.
     */
    private Context mContext;

    /**
     * The model is built on mHandler so its callbacks arrive in handleMessage. The mute value is
     * then set for VIDEO, the same mode playMode returns.
     */
    public CameraCloudPresenter(Context context, String deviceId, ICameraCloudView view) {
        super(context);
        this.mView = view;
        mContext = context;
        mModel = new CameraCloudModel(context, deviceId, mHandler);
        mModel.setMuteValue(ICameraP2P.PLAYMODE.VIDEO);
    }

    public String getDeviceName() {
        return mModel.getDeviceName();
    }

    public String getDevId() {
        return mModel.getDevId();
    }

    public String getProductId() {
        return mModel.getProductId();
    }

    public boolean checkCameraInit() {
        return mModel.isInitCamera();
    }



    /**
     * A null day is ignored. Otherwise any running recording is stopped first, and the view enters
     * loading with its controls disabled. The model then fetches the time line, with the day's
     * start and end passed as strings, and the time ranges. Their replies come back as
     * MSG_TIME_LINE and MSG_TIME_RANGE.
     */
    public void getCloudTimes(CloudDayBean cloudDayBean) {
        if (cloudDayBean == null) {
            return;
        }
        if (mModel.isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        }

        mView.updateDayListView();
        // Loading mode 1 with controls disabled; handleCloudPlay later moves to mode 2 and enables
        // controls, or to mode 3 on failure.
        mView.showVideoLoading(1,R.string.ipc_status_stream);
        mView.allControllerBtnEnableState(false);
        // The day is stored before the requests so playByTimePieceData can reload it when no time
        // piece is waiting.
        mModel.setCurrentCloudBean(cloudDayBean);
        mModel.getTimeLineInfo(String.valueOf(cloudDayBean.getCurrentStartDayTime()),String.valueOf(cloudDayBean.getCurrentDayEndTime()));
        mModel.getTimeRange(cloudDayBean);

    }

    /**
     * Ranges pass true as the last argument, while time pieces pass false; timeRangeBean must not
     * be null.
     */
    public void playByTimeRangeData(TimeRangeBean timeRangeBean) {
        mView.showVideoLoading(1,R.string.ipc_status_stream);
        mView.allControllerBtnEnableState(false);
        mModel.playCloudDataWithStartTime(timeRangeBean.getStartTime(),timeRangeBean.getEndTime(),true);
    }

    public void playByTimePieceData(TimePieceBean timePieceBean) {
        mView.showVideoLoading(1,R.string.ipc_status_stream);
        mView.allControllerBtnEnableState(false);
        // With no piece given, the model's waiting piece is used. If that is also null, the
        // current day is loaded again through getCloudTimes and nothing is played here.
        if (timePieceBean == null) {
            timePieceBean = mModel.getWaitingTimePiece();
            if (timePieceBean == null) {
               getCloudTimes(mModel.getCurrentCloudBean());
               return;
            }
        }
        // Playback starts from the saved play position when one is set, else from the piece start.
        // For example, playTime 0, start 1000 and end 2000 plays 1000 to 2000, while playTime 1500
        // plays 1500 to 2000.
        mModel.playCloudDataWithStartTime(timePieceBean.getPlayTime() == 0 ? timePieceBean.getStartTime() : timePieceBean.getPlayTime(),timePieceBean.getEndTime(),false);
    }

    /**
     * Returns true as soon as a recording is running, before the user answers, because the
     * listener runs later.
     */
    public boolean checkRecordingAction() {
        if (mModel.isRecording()) {
            DialogUtil.a(mContext, mContext.getString(R.string.point_out), mContext.getString(R.string.pps_video_shift_tip), mContext.getString(R.string.Confirm), mContext.getString(R.string.cancel), "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button stops the recording; cancel leaves it running.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        mModel.stopCloudRecordLocalMP4();
                    }
                }
            }).show();
            return true;
        }
        return false;
    }

    public void onBackPressed() {
        if (mModel.isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        }
    }

    /**
     * Always passes VIDEO, since playMode returns no other mode.
     */
    public void setMuteValue() {
        mModel.setMuteValue(playMode());
    }

    public CameraSdkProvider getSdkProvider() {
        return mModel.getSdkProvider();
    }

    /**
     * A playing video is paused with flag true and any other state resumes. pauseVideo passes
     * false instead.
     */
    public void pauseOrResumeVideo() {
        // play state 3: video is currently playing
        if (mModel.getPlayState() == ICameraCloudModel.PLAY_STATE_PLAYING) {
            mModel.pausePlayCloudVideo(true);
        } else {
            mModel.resumePlayCloudVideo();
        }
    }

    public void pauseVideo() {
        mModel.pausePlayCloudVideo(false);
    }

    public void generateMonitor(Object holder) {
        mModel.generateMonitor(holder);
    }



    public ICameraP2P.PLAYMODE playMode() {
        return ICameraP2P.PLAYMODE.VIDEO;
    }



    public List<CloudDayBean> getCloudDays() {
        return mModel.getCloudStorageDays();
    }

    /**
     * The snapshot is taken only when requestPermission returns true; request code 10 and the
     * storage message are passed along.
     */
    public void snapshotClick() {
        if (Constants.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, R.string.pps_open_storage)) {
            mModel.snapshot();
        }

    }


    /**
     * Uses the same permission gate as snapshotClick, then toggles recording. The outcome arrives
     * as MSG_RECORD_BEGIN, MSG_RECORD_OVER or MSG_RECORD_FAIL.
     */
    public void handleRecordClick() {
        if (Constants.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, R.string.pps_open_storage)) {
            if (mModel.isRecording()) {
                mModel.stopCloudRecordLocalMP4();
            } else {
                mModel.startCloudRecordLocalMP4();
            }
        }
    }

    /**
     * The model's onResume runs first. Playback resumes only if the user had not paused it and a
     * time piece is still waiting.
     */
    public void onResume() {
        mModel.onResume();
        if (!mModel.isClickPause()) {
            TimePieceBean waitingTimePiece = mModel.getWaitingTimePiece();
            if (waitingTimePiece != null) {
                mModel.resumePlayCloudVideo();
            }
        }
    }

    /**
     * Stopping the recording here keeps it from running while the screen is paused.
     */
    public void onPause() {
        mModel.onPause();
        if (mModel.isRecording()) {
            mModel.stopCloudRecordLocalMP4();
        }
    }

    /**
     * The base is torn down first, then the model and then playback. Queued messages are removed
     * last so no handler touches the view afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
        mModel.stopPlayCloudVideo();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ICameraCloudModel.MSG_MUTE:
                handleMute(msg);
                break;
            case ICameraCloudModel.MSG_SNAPSHOT:
                handleMsgSnapShot(msg);
                break;
            case ICameraCloudModel.MSG_RECORD_BEGIN:
                handleRecordBegin();
                break;
            case ICameraCloudModel.MSG_RECORD_OVER:
                handleRecordOver(msg);
                break;
            case ICameraCloudModel.MSG_RECORD_FAIL:
                handleRecordFail();
                break;
            case ICameraCloudModel.MSG_TIME_LINE:
                handeCloudTimeLineList(msg);
                break;
            case ICameraCloudModel.MSG_TIME_RANGE:
                handleCloudTimeRangList(msg);
                break;
            // Code 2072 refreshes the day list and auto-selects the first day, like the non-empty
            // branch of handleCameraCloudInit but with no empty check.
            case 2072:
                mView.updateDayListView();
                mView.dayListViewFirstAutoClick();
                break;
            case ICameraCloudModel.MSG_PLAY:
                handleCloudPlay(msg);
                break;
            case ICameraCloudModel.MSG_PAUSE:
                handleCloudPause(msg);
                break;
            case ICameraCloudModel.MSG_RESUME:
                handleCloudResume(msg);
                break;
            case 2079:
                handleCloudPlayStop(msg);
                break;
            case 2080:
                handleCloudVideoInfo(msg);
                break;
            case 2075:
                // Plays with -1 bounds only after setTimeRangeBeanStartTime(-1). The field starts
                // at 0, so by default this code does nothing.
                if (timeRangeBeanStartTime == -1) {
                    mModel.playCloudDataWithStartTime(-1,-1,false);
                }
                break;
            case ICameraCloudModel.MSG_NO_CLOUD_DATA:
                mView.showNoCloudDataView();
                break;
            case ICameraCloudModel.MSG_CLOUD_INIT:
                handleCameraCloudInit();
                break;
            default:

        }
        return super.handleMessage(msg);
    }

    /**
     * On success the model's range list is shown. On failure the view shows loading mode 3 and its
     * controls are disabled.
     */
    private void handleCloudTimeRangList(Message msg) {
        if (msg.arg1 == 0) {
            mView.updateTimeRangeListView(mModel.getmTimeRangeList());
        } else {
            mView.showVideoLoading(3,R.string.ipc_status_stream_failed);
            mView.allControllerBtnEnableState(false);
        }
    }


    /**
     * Zero stored days shows the empty view. Otherwise data is shown, the day list refreshed and
     * the first day clicked automatically.
     */
    private void handleCameraCloudInit() {
        List<CloudDayBean> list = mModel.getCloudStorageDays();
        if (list.size() == 0) {
            mView.showNoCloudDataView();
        } else {
            mView.showCloudDataView();
            mView.updateDayListView();
            mView.dayListViewFirstAutoClick();
        }
    }

    private void handleCloudPause(Message msg) {
        if (msg.arg1 == 0) {
            mView.videoOnPause();
        }
    }

    private void handleCloudResume(Message msg) {
        if (msg.arg1 == 0) {
            mView.videoOnResume();
        }
    }

    /**
     * The frame timestamp is converted from seconds to milliseconds, so 5 becomes 5000; the long
     * literal keeps the product in long range.
     */
    private void handleCloudVideoInfo(Message msg) {
        if (msg.arg1 == 0) {
            TuyaVideoFrameInfo info = (TuyaVideoFrameInfo) msg.obj;
            mView.updateTimerRulerCurrentTime(info.nTimeStamp * 1000L);
        } else {
            mView.showVideoLoading(3, R.string.ipc_status_cloudstorage_stream_failed);
            mView.allControllerBtnEnableState(false);
        }
    }

    /**
     * arg1 == 0 means the video reached its end, so the end message is shown and any recording is
     * stopped. Otherwise a stream failure is shown and the control state is left as it was.
     */
    private void handleCloudPlayStop(Message msg) {
        if (msg.arg1 == 0) {
            mView.errorCameraCloudLiveUI(R.string.ipc_video_end);
            if (mModel.isRecording()) {
                mModel.stopCloudRecordLocalMP4();
            }
        } else {
            mView.showVideoLoading(3, R.string.ipc_status_cloudstorage_stream_failed);
        }
    }

    /**
     * Other controls stay disabled while recording; both the fail and the over paths enable them
     * again.
     */
    private void handleRecordBegin() {
        mView.startRecordRefresh();
        mView.otherControllerBtnEableState(false);
    }

    private void handleRecordFail() {
        mView.stopRecordRefresh();
        mView.showToast(R.string.fail, 1);
        mView.otherControllerBtnEableState(true);
    }

    private void handleRecordOver(Message msg) {
        mView.stopRecordRefresh();
        mView.otherControllerBtnEableState(true);
        if (msg.arg1 == 0) {
            // On success msg.obj carries the saved file path, shown with the saved-video tip.
            String recordPath = (String) msg.obj;
            mView.showPhoto(recordPath, mContext.getResources().getString(R.string.ipc_video_saved_tips_android));
        } else {
            mView.showToast(R.string.ipc_errmsg_record_failed, 1);
        }
    }

    private void handleMsgSnapShot(Message msg) {
        if (msg.arg1 == 0) {
            String snapshotPath = (String) msg.obj;
            mView.showPhoto(snapshotPath, mContext.getResources().getString(R.string.ipc_screenshot_saved_tips_android));
        } else {
            mView.showToast(R.string.fail, 1);
        }
    }

    private void handleMute(Message msg) {
        // On success msg.obj, when present, is the int mode for the view; a null obj leaves the
        // view unchanged.
        if (msg.arg1 == 0) {
            if (msg.obj != null) {
                int mode = (int) msg.obj;
                mView.muteView(mode);
            }
        }else {
            mView.showToast(R.string.fail, 1);
        }
    }

    /**
     * Success moves to loading mode 2, resumes the view and enables controls. Failure pauses the
     * view, shows mode 3 and disables controls.
     */
    private void handleCloudPlay(Message msg) {
        if (msg.arg1 == 0) {
            mView.showVideoLoading(2,R.string.ipc_status_stream);
            mView.videoOnResume();
            mView.allControllerBtnEnableState(true);
        }else {
            mView.videoOnPause();
            mView.showVideoLoading(3,R.string.ipc_status_stream_failed);
            mView.allControllerBtnEnableState(false);
        }
    }
    private void handeCloudTimeLineList(Message msg) {
        if (msg.arg1 == 0) {
            // msg.obj is a Result whose obj is the current piece. The ruler gets the model's full
            // piece list and is placed at that piece's start in milliseconds.
            TimePieceBean currentTimePiece = (TimePieceBean) ((Result) msg.obj).obj;
            mView.updateTimerRuler(mModel.getmTimePieceList(), currentTimePiece.getStartTimeInMillisecond());

        } else {
            mView.showVideoLoading(3,R.string.ipc_status_stream_failed);
            mView.allControllerBtnEnableState(false);
        }
    }
    /**
     * Only read by the 2075 case; defaults to 0.
     */
    private int  timeRangeBeanStartTime;
    public void setTimeRangeBeanStartTime(int startTime) {
        this.timeRangeBeanStartTime = startTime;
    }




}
