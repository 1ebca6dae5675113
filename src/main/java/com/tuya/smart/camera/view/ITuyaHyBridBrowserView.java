/*
 * Adds setCookie to the bridge view; TokenApi passes it the token cookie.
 */
package com.tuya.smart.camera.view;

import com.tuya.smart.jsbridge.IHyBridBrowserView;

public interface ITuyaHyBridBrowserView extends IHyBridBrowserView {

    void setCookie(String cookie);

}
