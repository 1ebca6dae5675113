/*
 * Drives a chime-type selection screen for one device. It builds a CameraChimeModel with the
 * presenter's handler, reads the model's run time and limits, and updates an
 * ISelectedBellTypeView. User actions (stepping the run time, picking a type, confirming) go to
 * the model. The view's value, plus/minus enable state, finish control and page closing are
 * refreshed later in handleMessage, keyed on the model's MSG_RUN_TIME, MSG_TYPE_SELECTED and
 * MSG_FINAL codes. init loads the model and sets the view's starting state.
 */
package com.tuya.smart.camera.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.camera.model.CameraChimeModel;
import com.tuya.smart.camera.view.ISelectedBellTypeView;

public class CameraChimePresenter extends BasePresenter {

    private static final String TAG = "CameraChimePresenter";
    private CameraChimeModel cameraChimeModel;
    private ISelectedBellTypeView iSelectedBellTypeView;

    public CameraChimePresenter(Context context, String devId, ISelectedBellTypeView iSelectedBellTypeView) {
        super(context);
        this.iSelectedBellTypeView = iSelectedBellTypeView;
        // The model receives this presenter's handler, which is how its results come back as
        // messages to handleMessage.
        cameraChimeModel = new CameraChimeModel(context, mHandler, devId);
    }

    public void init() {
        cameraChimeModel.init();
        /**
         * set default value
         */
        iSelectedBellTypeView.displayFinish(false);
        // Both the finish and run-time controls start hidden. Finish is shown on
        // MSG_TYPE_SELECTED, and run time only once DIGITAL is picked.
        iSelectedBellTypeView.displayRunTime(false);

        if(cameraChimeModel.isSupportRunTime()){
            iSelectedBellTypeView.setRunTime(cameraChimeModel.getRunTime());
            // At a limit, the button that would cross it is disabled. For example, run time 1 with
            // minimum 1 greys out minus.
            if(cameraChimeModel.getRunTime() == cameraChimeModel.getMinRunTime()){
                iSelectedBellTypeView.minusEnable(false);
            } else if(cameraChimeModel.getRunTime() == cameraChimeModel.getMaxRunTime()){
                iSelectedBellTypeView.addEnable(false);
            }
        }
    }

    /**
     * Steps the run time up by one only while the result stays within the maximum. For example, 5
     * with max 5 gives 6 and nothing is written. The view is refreshed on MSG_RUN_TIME, not here.
     */
    public void addRunTime(){
        int runTime = cameraChimeModel.getRunTime();
        runTime++;
        if(runTime <= cameraChimeModel.getMaxRunTime()){
            cameraChimeModel.setRunTime(runTime);
        }
    }

    /**
     * Mirror of addRunTime, bounded below by the minimum.
     */
    public void minusRunTime(){
        int runTime = cameraChimeModel.getRunTime();
        runTime--;
        if(runTime >= cameraChimeModel.getMinRunTime()){
            cameraChimeModel.setRunTime(runTime);
        }
    }

    public void setFinal(){
        cameraChimeModel.setFinal();
    }

    /**
     * The run-time control is shown only for DIGITAL on a device that supports it, and hidden for
     * every other type. The model stores the chosen type in every case.
     */
    public void selectType(ChimeMode type) {
        if (type == ChimeMode.DIGITAL) {
            if (cameraChimeModel.isSupportRunTime()) {
                iSelectedBellTypeView.displayRunTime(true);
            }
        } else {
            iSelectedBellTypeView.displayRunTime(false);
        }
        cameraChimeModel.setSelectedMode(type);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case CameraChimeModel.MSG_FINAL:
                // arg1 0 means the confirm succeeded and the page closes. Any other value shows a
                // failure toast and keeps the page open.
                if(msg.arg1 == 0){
                    iSelectedBellTypeView.closePage();
                }else {
                    iSelectedBellTypeView.showToast(R.string.fail);
                }
                break;
            case CameraChimeModel.MSG_RUN_TIME:
                int runTime = cameraChimeModel.getRunTime();
                iSelectedBellTypeView.setRunTime(runTime);
                // Both buttons are re-derived from the new value. For example, with range 1 to 10,
                // 10 disables plus, 1 disables minus, and 5 enables both.
                if(runTime >= cameraChimeModel.getMaxRunTime()){
                    iSelectedBellTypeView.addEnable(false);
                    iSelectedBellTypeView.minusEnable(true);
                }else if(runTime <= cameraChimeModel.getMinRunTime()){
                    iSelectedBellTypeView.addEnable(true);
                    iSelectedBellTypeView.minusEnable(false);
                }else {
                    iSelectedBellTypeView.minusEnable(true);
                    iSelectedBellTypeView.addEnable(true);
                }
                break;
            case CameraChimeModel.MSG_TYPE_SELECTED:
                iSelectedBellTypeView.displayFinish(true);
                break;
        }
        return super.handleMessage(msg);
    }
}
