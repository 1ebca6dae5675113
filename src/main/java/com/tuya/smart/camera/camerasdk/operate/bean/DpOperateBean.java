package com.tuya.smart.camera.camerasdk.operate.bean;

/**
 * One data point of a camera: its id and the value the device last reported.
 */
public class DpOperateBean {
    private final String dpId;
    /**
     * Set at construction and by onDpUpdate; null when the device lacks the data point.
     * BaseDpOperator.getCurValue reads the device bean, not this.
     */
    private Object curDpValue;

    public DpOperateBean(String dpId, Object curDpValue) {
        this.dpId = dpId;
        this.curDpValue = curDpValue;
    }

    public String getDpId() {
        return dpId;
    }

    public Object getCurDpValue() {
        return curDpValue;
    }

    public void setCurDpValue(Object curDpValue) {
        this.curDpValue = curDpValue;
    }
}
