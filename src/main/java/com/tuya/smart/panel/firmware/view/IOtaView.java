package com.tuya.smart.panel.firmware.view;

/**
 * The firmware-upgrade screen as OtaPresenter drives it.
 */
public interface IOtaView {
    /**
     * The progress is shown exactly as the presenter passes it.
     */
    void updateProgress(int progress);

    void afterSuccess();

    void afterFailed();

    boolean isNightMode();
}
