/*
 * Both calls post only the device id under their API name at version "1.0" and answer
 * asynchronously through the listener. The share lookup is parsed as a ShareInfoBean and the
 * removal as a Boolean.
 */
package com.tuya.smart.camera.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.bean.ShareInfoBean;

/**
 * Cloud calls about a device shared with the user: who shared it, and giving it back.
 */
public class PanelShareBusiness extends Business {
    public static final String API_SHARE_FROM = "camera.share.from.info";
    public static final String API_SHARE_REMOVE = "camera.share.device.remove";

    public void getShareDevFromInfo(String devId, ResultListener<ShareInfoBean> listener) {
        ApiParams params = new ApiParams(API_SHARE_FROM, "1.0");
        params.putPostData("devId", devId);
        asyncRequest(params, ShareInfoBean.class, listener);
    }

    /**
     * The answer is a Boolean, not an object, so the listener learns only whether the cloud
     * accepted the removal.
     */
    public void removeShareDev(String devId, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(API_SHARE_REMOVE, "1.0");
        params.putPostData("devId", devId);
        asyncRequest(params, Boolean.class, listener);
    }
}
