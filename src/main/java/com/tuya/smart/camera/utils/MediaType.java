/*
 * Kinds of media item: PIC, VIDEO, and NA as a third value.
 */
package com.tuya.smart.camera.utils;

public enum MediaType {
    PIC,VIDEO,NA
}
