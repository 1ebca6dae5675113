/*
 * Declares OperateResultListener as a generic interface over T that has no members.
 */
package com.tuya.smart.bluetooth.api;

public interface OperateResultListener<T> {
}
