package com.tuya.smart.camera.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * Cloud calls of the hybrid web pages.
 */
public class HybridBusiness extends Business {
    /** The signed-in user's token for a web page, as {"token": ...}. */
    public void getToken(Business.ResultListener<JSONObject> listener) {
        // There are no parameters, so the token is for whoever is signed in when the call is made.
        ApiParams params = new ApiParams("m.hybrid.page.token", "1.0");
        asyncRequest(params, JSONObject.class, listener);
    }
}
