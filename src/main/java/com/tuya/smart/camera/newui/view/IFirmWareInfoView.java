/*
 * Base list-screen contract plus a toast by resource id and exiting with a result code.
 */
package com.tuya.smart.camera.newui.view;

public interface IFirmWareInfoView extends IBaseListView {
    void showToast(int resId);

    void exit(int resultCode);
}
