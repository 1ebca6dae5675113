package com.tuya.smart.stat;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.statsdk.ApiProvider;

import unnamed.AppServices;

/** What the app gives the statistics kit: the key of its log database and the log upload. */
public class StatApiProvider extends Business implements ApiProvider {

    @Override
    public String getDBKey() {
        // The key depends only on the package name, so every run of the same app gets the same
        // key.
        return MD5Util.md5AsBase64For16(AppServices.getAppContext().getPackageName() + ".stat");
    }

    /** Sends a JSON array of logs; the result is true when the cloud took them. */
    @Override
    public BusinessResult<Boolean> reportLog(String json) {
        ApiParams params = new ApiParams("tuya.m.stat.log.report", "1.0");
        // No login session is needed, so logs can be sent before sign-in.
        params.setSessionRequire(false);
        params.putPostData("logs", json);
        // Blocks until the cloud answers, so do not call it on the main thread.
        return syncRequest(params, Boolean.class);
    }
}
