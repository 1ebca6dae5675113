/*
 * Bridge object whose @JavascriptInterface methods let page script set the title, hide or show the
 * top bar, and set its background color on the browser view. Each method passes msg unchanged to
 * the matching view method and then calls handler.a with no arguments.
 */
package com.tuya.smart.camera.web.api;

import android.webkit.JavascriptInterface;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.jsbridge.IHyBridBrowserView;

import wendu.dsbridge.CompletionHandler;

public class NavigatorApi {
    private static final String TAG = "NavigatorApi";

    private IHyBridBrowserView mView;

    public NavigatorApi(IHyBridBrowserView view) {
        mView = view;
    }

    @JavascriptInterface
    public void title(Object msg, CompletionHandler<String> handler) {
        L.d(TAG, "handleOpen " + msg);

        mView.setTopTitle(msg);
        handler.a();


    }

    @JavascriptInterface
    public void hideTopBar(Object msg, CompletionHandler<String> handler) {
        L.d(TAG, "handleOpen " + msg);

        mView.hideTopBar();
        handler.a();

    }

    @JavascriptInterface
    public void showTopBar(Object msg, CompletionHandler<String> handler) {
        L.d(TAG, "handleOpen " + msg);

        mView.showTopBar();
        handler.a();

    }

    @JavascriptInterface
    public void topBarBgColor(Object msg, CompletionHandler<String> handler) {
        L.d(TAG, "handleOpen " + msg);
        // msg is passed as given, so any reading of the color value is left to the view.
        mView.topBarBgColor(msg);

        handler.a();
    }

}
