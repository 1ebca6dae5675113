/*
 * Shows and edits a camera's cruise settings: switches for human filtering, moving tracking and
 * cruising, plus rows that open the cruise mode and cruise time screens. Switch changes and
 * returns from those screens go to CameraCruisePresenter, which reports device state back through
 * the ICameraCruiseView setters that check the switches and fill the labels. The mode last
 * reported is kept in currentCruiseMode and checked against the collection point count from the
 * launching intent, because memory cruising is refused below two points. Each sub-screen is
 * started for a result, and its return makes the presenter re-read the matching setting.
 */
package com.tuya.smart.camera.newui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.activity.BaseCameraActivity;
import com.tuya.smart.camera.bean.CameraCruiseTimeBean;
import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;
import com.tuya.smart.camera.newui.presenter.CameraCruisePresenter;
import com.tuya.smart.camera.newui.view.ICameraCruiseView;
import com.tuya.smart.camera.utils.AnimatorUtil;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuyasmart.stencil.utils.ActivityUtils;

import unnamed.ToastUtil;

public class CameraCruiseActivity extends BaseCameraActivity implements CompoundButton.OnCheckedChangeListener, ICameraCruiseView {

    /**
     * Request codes for the two sub-screens; onActivityResult uses them to pick which setting to
     * re-read.
     */
    private static int CRUISE_MODEL_SET = 0;
    private static int CRUISE_TIME_SET = 1;

    private SwitchButton humanoidFilterSB;
    private SwitchButton movingTrackSB;
    private SwitchButton cruiseSB;
    private LinearLayout cruiseLl;
    private LinearLayout cruisePanoramaLl;
    private TextView cruiseModelSetTxt;
    private LinearLayout cruiseTimeLl;
    private TextView cruiseTimeSetTxt;

    /**
     * Read from the "collection_point_count" extra; it defaults to 0, which makes memory cruising
     * count as unavailable.
     */
    private int collectionPointCount;

    private CameraCruisePresenter cameraCruisePresenter;
    /**
     * Null until the presenter first calls setCruiseMode; while it is null, the memory-mode point
     * checks in the mode row click and in setCameraCruise never match.
     */
    private MemoryCruiseMode currentCruiseMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_cruise);
        initToolBar();
        initView();
        initListener();
    }

    private void initToolBar() {
        TextView toolBarTxt = findViewById(R.id.toolbar_title);
        toolBarTxt.setText(R.string.ipc_cruise_settings_title);
        TextView closeTxt = findViewById(R.id.toolbar_close);
        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {

        humanoidFilterSB = (SwitchButton) findViewById(R.id.humanoid_filter_switch);
        movingTrackSB = (SwitchButton) findViewById(R.id.moving_track_switch);

        cruiseSB = (SwitchButton) findViewById(R.id.cruise_switch);

        cruiseLl = (LinearLayout) findViewById(R.id.cruise_ll);
        cruisePanoramaLl = (LinearLayout) findViewById(R.id.cruise_panorama);
        cruiseModelSetTxt = (TextView) findViewById(R.id.cruise_model_set);
        cruiseTimeLl = (LinearLayout) findViewById(R.id.cruise_time);
        cruiseTimeSetTxt = (TextView) findViewById(R.id.cruise_time_set);

        // The activity serves as both context and view for the presenter; mDevId is inherited from
        // BaseCameraActivity.
        cameraCruisePresenter = new CameraCruisePresenter(this, mDevId, this);
        collectionPointCount = getIntent().getIntExtra("collection_point_count", 0);
    }

    private void initListener() {
        humanoidFilterSB.setOnCheckedChangeListener(this);
        movingTrackSB.setOnCheckedChangeListener(this);
        cruiseSB.setOnCheckedChangeListener(this);

        cruisePanoramaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With memory mode and fewer than two points, for example one, the mode screen is
                // not opened; the user is warned and the presenter is asked to fall back to full
                // cruise.
                if (currentCruiseMode == MemoryCruiseMode.MEMORY_CURISE && collectionPointCount < 2) {
                    ToastUtil.show(CameraCruiseActivity.this, R.string.ipc_errmsg_cruise_memorypint_limit);
                    cameraCruisePresenter.setCruiseMode(MemoryCruiseMode.FULL_CURISE);
                } else {
                    // The point count is forwarded under the key "collectionPointCount", which is
                    // what CameraCruiseModelActivity reads, not the key this screen was started
                    // with.
                    startActivityForResult(new Intent(CameraCruiseActivity.this, CameraCruiseModelActivity.class)
                            .putExtra(EXTRA_CAMERA_UUID, mDevId)
                            .putExtra("collectionPointCount", collectionPointCount), CRUISE_MODEL_SET);
                }

            }
        });

        cruiseTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraCruiseActivity.this, CameraCruiseTimeActivity.class);
                intent.putExtra(EXTRA_CAMERA_UUID, mDevId);
                startActivityForResult(intent, CRUISE_TIME_SET);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all three switches; the view id picks which presenter call receives
        // the new state.
        int id = buttonView.getId();
        if (id == R.id.humanoid_filter_switch) {
            cameraCruisePresenter.switchHumanFilter(isChecked);
        } else if (id == R.id.moving_track_switch) {
            cameraCruisePresenter.switchMovingTrack(isChecked);
        } else if (id == R.id.cruise_switch) {
            cameraCruisePresenter.switchCameraCruise(isChecked);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both sub-screens return RESULT_CANCELED with an empty Intent on back, so data is
        // non-null then and the re-read runs whatever the result code is; only a result with no
        // Intent is skipped.
        if (data == null) {
            return;
        }
        if (requestCode == CRUISE_MODEL_SET) {
            cameraCruisePresenter.updateCruiseMode();
        } else if (requestCode == CRUISE_TIME_SET) {
            cameraCruisePresenter.updateCruiseTime();
        }
    }

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.overridePendingTransition(this, 4);
    }

    @Override
    public void setHumanFilter(boolean isHumanFilter) {
        humanoidFilterSB.setChecked(isHumanFilter);
    }

    @Override
    public void setMovingTrack(boolean isMovingTrack) {
        movingTrackSB.setChecked(isMovingTrack);
    }

    @Override
    public void setCameraCruise(boolean isCruise) {
        // Turning cruise on also applies the same memory-mode point check as the mode row, then
        // slides the cruise options in over 500 ms; turning it off slides them out.
        cruiseSB.setChecked(isCruise);
        if (isCruise) {
            if (currentCruiseMode == MemoryCruiseMode.MEMORY_CURISE && collectionPointCount < 2) {
                ToastUtil.show(CameraCruiseActivity.this, R.string.ipc_errmsg_cruise_memorypint_limit);
                cameraCruisePresenter.setCruiseMode(MemoryCruiseMode.FULL_CURISE);
            }
            AnimatorUtil.showAndHiddenAnimation(cruiseLl, AnimatorUtil.AnimationState.STATE_SHOW, 500);
        } else {
            AnimatorUtil.showAndHiddenAnimation(cruiseLl, AnimatorUtil.AnimationState.STATE_HIDDEN, 500);
        }
    }

    @Override
    public void setCruiseMode(MemoryCruiseMode mode) {
        // Stored before the label changes so the point checks see the latest device mode; any mode
        // other than full is labelled as memory.
        this.currentCruiseMode = mode;
        if (mode == MemoryCruiseMode.FULL_CURISE) {
            cruiseModelSetTxt.setText(R.string.ipc_cruise_mode_full);
        } else {
            cruiseModelSetTxt.setText(R.string.ipc_cruse_mode_memory);
        }
    }

    @Override
    public void setCruiseCustomTime(MemoryTimeCruiseMode timeMode, String customTime) {
        if (timeMode == MemoryTimeCruiseMode.ALL_DAY) {
            cruiseTimeSetTxt.setText(R.string.ipc_cruise_time_mode_allday);
        } else {
            try {
                CameraCruiseTimeBean timeBean = JSON.parseObject(customTime,
                        CameraCruiseTimeBean.class);
                // A null parse result leaves the label as it was.
                if (timeBean == null) {
                    return;
                }
                String startTime = timeBean.getT_start();
                String endTime = timeBean.getT_end();
                try {
                    // Hours and minutes are split at the first colon. A range that ends before it
                    // starts crosses midnight and gets the next-day suffix: "22:00" to "06:00" has
                    // 22 > 6, and "08:30" to "08:15" has equal hours and 30 > 15. Equal times get
                    // no suffix.
                    int sTimeH = Integer.parseInt(startTime.substring(0, startTime.indexOf(":")));
                    int sTimeM = Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1, startTime.length()));
                    int eTimeH = Integer.parseInt(endTime.substring(0, endTime.indexOf(":")));
                    int eTimeM = Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1, endTime.length()));
                    if (sTimeH > eTimeH || (sTimeH == eTimeH && sTimeM > eTimeM)) {
                        cruiseTimeSetTxt.setText(startTime + "-" + endTime + this.getString(R.string.scene_next_day));
                    } else {
                        cruiseTimeSetTxt.setText(startTime + "-" + endTime);
                    }
                } catch (RuntimeException ex) {
                    // a missing or malformed time leaves the label unchanged
                }
            } catch (JSONException e) {
                // Invalid JSON is only logged, and the label keeps its previous text.
                L.e("JSONException--", "Json parse error" + e);
            }

        }
    }

    @Override
    public void setFailed() {
        ToastUtil.show(this, R.string.fail);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        cameraCruisePresenter.onDestroy();
        super.onDestroy();
    }
}
