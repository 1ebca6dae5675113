/*
 * Bridge object exposing handleOpen and handleRedirect to page script. The view given to the
 * constructor is not kept, and each method only passes its tag and msg to L.d.
 */
package com.tuya.smart.camera.web.api;

import android.webkit.JavascriptInterface;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.jsbridge.IHyBridBrowserView;

import wendu.dsbridge.CompletionHandler;

public class SchemeApi {
    private static final String TAG = "SchemeApi";

    public SchemeApi(IHyBridBrowserView view) {
    }

    @JavascriptInterface
    public void handleOpen(Object msg, CompletionHandler<String> handler) {
        L.d(TAG, "handleOpen " + msg);

    }


    @JavascriptInterface
    public void handleRedirect(Object msg, CompletionHandler<String> handler) {
        L.d(TAG, "handleRedirect " + msg);

    }

}
