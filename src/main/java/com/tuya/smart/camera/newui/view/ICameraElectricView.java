/*
 * Adds a show and hide pair for a low-power dialog to the base list-screen contract.
 */
package com.tuya.smart.camera.newui.view;

public interface ICameraElectricView extends IBaseListView {

    void showLowPowerDialog();

    void hideLowPowerDialog();
}
