/*
 * Extends the jsbridge browser view contract with a single hook for passing in a cookie value.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.jsbridge.IHyBridBrowserView;

public interface ITuyaHyBridBrowserView extends IHyBridBrowserView {
    void setCookie(String value);
}
