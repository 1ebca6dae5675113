/*
 * Base list-screen contract plus the dialogs for SD-card formatting, errors, a missing card, low
 * memory and a timeout, and showing the list again.
 */
package com.tuya.smart.camera.newui.view;

public interface IStorageCardView extends IBaseListView {
    void confirmSDCardFormatDialog();

    void showSDCardFormat();

    void showSDCardErrorDialog();

    void showSDCardNoneDialog();

    void dismissSDCardNoneDialog();

    void showSDCardMerroylessDialog();

    void showTimeOutDialog();

    void showRecycleView();
}
