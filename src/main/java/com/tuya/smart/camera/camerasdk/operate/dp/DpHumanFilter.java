/*
 * Operator for data point "170" that reports under the HUNAN_FILTER action.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DpHumanFilter extends BaseDpOperator {
    public final static String ID = "170";

    public DpHumanFilter(DeviceBean beanCamera){
        super(beanCamera);
    }

    /**
     * Returns the current value held in the inherited dpOperateBean field without converting it.
     * The other operators shown keep the inherited getter.
     */
    @Override
    public Object getCurValue() {
        return dpOperateBean.getCurDpValue();
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.HUNAN_FILTER;
    }

    @Override
    public String getDpId() {
        return ID;
    }
}
