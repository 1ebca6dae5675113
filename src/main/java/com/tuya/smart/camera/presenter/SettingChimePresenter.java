/*
 * Drives a chime settings screen for one device. It loads a CameraChimeModel created with the
 * presenter's handler, shows the saved mode and run time, steps the run time within the model's
 * limits, and sends the final choice. Checkbox changes enter through onCheckedChanged, which maps
 * the checked box to a ChimeMode, stores it via selectType and marks it in the view. The run-time
 * value, plus/minus state and page closing are refreshed in handleMessage from the model's
 * MSG_RUN_TIME and MSG_FINAL codes.
 */
package com.tuya.smart.camera.presenter;

import android.content.Context;
import android.os.Message;
import android.widget.CompoundButton;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.camera.model.CameraChimeModel;
import com.tuya.smart.camera.view.ISettingChimeView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingChimePresenter extends BasePresenter {

    private static final String TAG = "SettingChimePresenter";
    private CameraChimeModel cameraChimeModel;
    private ISettingChimeView iSettingChimeView;

    public SettingChimePresenter(Context context, String devId, ISettingChimeView iSettingChimeView) {
        super(context);
        this.iSettingChimeView = iSettingChimeView;
        cameraChimeModel = new CameraChimeModel(context, mHandler, devId);
    }

    public void init() {
        cameraChimeModel.init();
        /**
         * set default value
         */
        iSettingChimeView.setMode(cameraChimeModel.getSelectedMode());

        // The value is shown only when the device supports run time, while the limit checks below
        // run either way.
        if(cameraChimeModel.isSupportRunTime()){
            iSettingChimeView.setRunTime(cameraChimeModel.getRunTime());
        }

        // At a limit, the button that would cross it is disabled. For example, run time at minimum
        // 1 disables minus.
        if(cameraChimeModel.getRunTime() == cameraChimeModel.getMinRunTime()){
            iSettingChimeView.minusEnable(false);
        } else if(cameraChimeModel.getRunTime() == cameraChimeModel.getMaxRunTime()){
            iSettingChimeView.addEnable(false);
        }
    }

    /**
     * Writes the next value only when it stays at or below the maximum. The view updates on
     * MSG_RUN_TIME, not here.
     */
    public void addRunTime(){
        int runTime = cameraChimeModel.getRunTime();
        runTime++;
        if(runTime <= cameraChimeModel.getMaxRunTime()){
            cameraChimeModel.setRunTime(runTime);
        }
    }

    /**
     * Same as addRunTime, bounded below by the minimum. For example, 1 with min 1 gives 0, which
     * is dropped.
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
     * The run-time control is shown only for DIGITAL with run-time support, and hidden for other
     * types. The model stores the mode either way.
     */
    public void selectType(ChimeMode type) {
        if (type == ChimeMode.DIGITAL) {
            if (cameraChimeModel.isSupportRunTime()) {
                iSettingChimeView.displayRunTime(true);
            }
        } else {
            iSettingChimeView.displayRunTime(false);
        }
        cameraChimeModel.setSelectedMode(type);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case CameraChimeModel.MSG_FINAL:
                // arg1 0 closes the page after a successful save. Any other value shows a failure
                // toast.
                if(msg.arg1 == 0){
                    iSettingChimeView.closePage();
                }else {
                    iSettingChimeView.showToast(R.string.fail);
                }
                break;
            case CameraChimeModel.MSG_RUN_TIME:
                int runTime = cameraChimeModel.getRunTime();
                iSettingChimeView.setRunTime(runTime);
                // Both buttons are set from the new value so they stay correct after either step.
                // For example, with range 1 to 10, 10 disables plus, 1 disables minus, and
                // anything between enables both.
                if(runTime >= cameraChimeModel.getMaxRunTime()){
                    iSettingChimeView.addEnable(false);
                    iSettingChimeView.minusEnable(true);
                }else if(runTime <= cameraChimeModel.getMinRunTime()){
                    iSettingChimeView.addEnable(true);
                    iSettingChimeView.minusEnable(false);
                }else {
                    iSettingChimeView.minusEnable(true);
                    iSettingChimeView.addEnable(true);
                }
                break;
        }
        return super.handleMessage(msg);
    }

        /**
         * Uncheck events are dropped, so only the newly checked box drives a change.
         */
        public void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
            if(!isChecked){
                return;
            }

            // No scheduler is applied, so the emitter's onNext runs on the calling thread and the
            // handling below finishes before this method returns.
            Observable.create(new ObservableOnSubscribe<CompoundButton>() {
                @Override
                public void subscribe(ObservableEmitter<CompoundButton> emitter) {
                    emitter.onNext(compoundButton);
                }
            }).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    CompoundButton button = (CompoundButton) o;
                    // Each known checkbox id selects its ChimeMode and marks it in the view. Any
                    // other id makes the view reset its checkboxes and button.
                    if (button.getId() == R.id.cb_mechanical) {
                        selectType(ChimeMode.MECHIANEL);
                        iSettingChimeView.setMode(ChimeMode.MECHIANEL);
                    } else if (button.getId() == R.id.cb_digital) {
                        selectType(ChimeMode.DIGITAL);
                        iSettingChimeView.setMode(ChimeMode.DIGITAL);
                    } else if (button.getId() == R.id.cb_without) {
                        selectType(ChimeMode.WITHOUT);
                        iSettingChimeView.setMode(ChimeMode.WITHOUT);
                    }else {
                        iSettingChimeView.resetCheckBoxAndButton();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }
}
