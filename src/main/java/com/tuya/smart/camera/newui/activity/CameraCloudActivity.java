/*
 * Forwards each button click and lifecycle step to CameraCloudPresenter, which calls back through
 * ICameraCloudView to change the texts and button states. The presenter owns the day list, and
 * this class reads getCloudDays from it both to draw the days and to open the first one. Several
 * view callbacks are left empty and do nothing on this page.
 */
package com.tuya.smart.camera.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.activity.BaseCameraActivity;
import com.tuya.smart.camera.bean.CloudDayBean;
import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.camera.newui.presenter.CameraCloudPresenter;
import com.tuya.smart.camera.newui.view.ICameraCloudView;
import com.tuya.smart.cmera.uiview.bean.TimePieceBean;

import java.util.List;

/**
 * Cloud-storage playback in its plainest form: the days, the state of the stream as text, and the
 * pause, sound, screenshot and record buttons, all driven by CameraCloudPresenter.
 */
public class CameraCloudActivity extends BaseCameraActivity implements ICameraCloudView, View.OnClickListener {
    private CameraCloudPresenter mPresenter;
    private TextView mStatus, mDays, mClips;
    private Button mPlay, mMute, mSnapshot, mRecord;

    public static Intent getCameraCloudActivityIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraCloudActivity.class);
        // The device id travels under EXTRA_CAMERA_UUID.
        intent.putExtra(EXTRA_CAMERA_UUID, devId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate may already have finished the activity. In that case no views or
        // presenter are made, which is why the lifecycle methods check mPresenter for null.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.camera_activity_newui_cloud);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        mStatus = (TextView) findViewById(R.id.tv_cloud_status);
        mDays = (TextView) findViewById(R.id.tv_cloud_days);
        mClips = (TextView) findViewById(R.id.tv_cloud_clips);
        mPlay = (Button) findViewById(R.id.btn_cloud_play);
        mMute = (Button) findViewById(R.id.btn_cloud_mute);
        mSnapshot = (Button) findViewById(R.id.btn_cloud_snapshot);
        mRecord = (Button) findViewById(R.id.btn_cloud_record);
        // One listener serves all four buttons, and onClick tells them apart by identity.
        for (View button : new View[]{mPlay, mMute, mSnapshot, mRecord}) {
            button.setOnClickListener(this);
        }
        // The presenter is created after the views are found and wired, so its calls to this view
        // find them set.
        mPresenter = new CameraCloudPresenter(this, mDevId, this);
        setTitle(mPresenter.getDeviceName());
    }

    @Override
    public void onClick(View v) {
        if (v == mPlay) {
            mPresenter.pauseOrResumeVideo();
        } else if (v == mMute) {
            mPresenter.setMuteValue();
        } else if (v == mSnapshot) {
            mPresenter.snapshotClick();
        } else if (v == mRecord) {
            mPresenter.handleRecordClick();
        }
    }

    @Override
    protected String getPageName() {
        return "CameraCloudActivity";
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mPresenter != null) {
            // The presenter pauses before the activity does; likewise, onDestroy releases the
            // presenter before the activity is torn down.
            mPresenter.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mPresenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void dayListViewFirstAutoClick() {
        // Expects at least one cloud day, because get(0) throws on an empty list.
        mPresenter.getCloudTimes(mPresenter.getCloudDays().get(0));
    }

    @Override
    public void updateDayListView() {
        StringBuilder days = new StringBuilder();
        for (CloudDayBean day : mPresenter.getCloudDays()) {
            // Days d1 and d2 give "d1 d2 ", and trim then drops the trailing space.
            days.append(day.getUploadDay()).append(' ');
        }
        mDays.setText(days.toString().trim());
    }

    @Override
    public void showNoCloudDataView() {
        mStatus.setText(R.string.ipc_cloud_no_data);
        // With no data, every control is disabled, including record.
        allControllerBtnEnableState(false);
    }

    @Override
    public void showCloudDataView() {
        mStatus.setText("");
    }

    /** The ruler starts playing at its current piece, the one the model holds. */
    @Override
    public void updateTimerRuler(List<TimePieceBean> dataList, long startTime) {
        // Only the number of time pieces is shown as text.
        mClips.setText(getString(R.string.ipc_cloud_clips, dataList.size()));
        mPresenter.playByTimePieceData(null);
    }

    @Override
    public void updateTimeRangeListView(List<TimeRangeBean> dataList) {
    }

    @Override
    public void updateTimerRulerCurrentTime(long time) {
    }

    @Override
    public void screenViewConfigurationChanged(boolean isLandscape) {
    }

    @Override
    public void showFormatSDCardDialog() {
    }

    @Override
    public void startRecordRefresh() {
        mRecord.setSelected(true);
    }

    @Override
    public void stopRecordRefresh() {
        mRecord.setSelected(false);
    }

    @Override
    public void videoOnPause() {
        // While paused the button offers play; while playing it offers pause.
        mPlay.setText(R.string.ipc_cloud_play);
    }

    @Override
    public void videoOnResume() {
        mPlay.setText(R.string.ipc_cloud_pause);
    }

    @Override
    public void showPhoto(String uri, String path) {
        // The saved file path is shown as a toast.
        showToast(path);
    }

    @Override
    public void showToast(int toast, int type) {
        showToast(toast);
    }

    /** type 1 loading, 2 playing (the text goes), 3 failed. */
    @Override
    public void showVideoLoading(int type, int status) {
        // status is a string resource id; for type 2 the text is cleared instead.
        mStatus.setText(type == 2 ? "" : getString(status));
    }

    @Override
    public void muteView(int mute) {
        // A mute value of 1 shows the sound-off label; any other value shows the sound-on label.
        mMute.setText(mute == 1 ? R.string.ipc_cloud_sound_off : R.string.ipc_cloud_sound_on);
    }

    @Override
    public void allControllerBtnEnableState(boolean enabled) {
        // Play, sound and snapshot go through the same method the presenter uses during recording,
        // and then record is set as well.
        otherControllerBtnEableState(enabled);
        mRecord.setEnabled(enabled);
    }

    /** While recording only the record button stays usable. */
    @Override
    public void otherControllerBtnEableState(boolean enabled) {
        mPlay.setEnabled(enabled);
        mMute.setEnabled(enabled);
        mSnapshot.setEnabled(enabled);
    }

    @Override
    public void errorCameraCloudLiveUI(int errorCode) {
        // errorCode is used as a string resource id, since TextView.setText(int) looks up a
        // resource.
        mStatus.setText(errorCode);
    }
}
