/*
 * Holds only two int message codes, 1001 and 1002, for the doorbell picture outcome.
 */
package com.tuya.smart.camera.newui.model;

public interface IDoorBellModel {
    int MSG_DOORBELL_PICTURE_SUC = 1001;
    int MSG_DOORBELL_PICTURE_FAILURE= 1002;
}
