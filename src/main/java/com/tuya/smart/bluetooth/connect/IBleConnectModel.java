package com.tuya.smart.bluetooth.connect;

/**
 * Declares IBleConnectModel as an interface with no members, so implementers need no methods.
 */
public interface IBleConnectModel {
}
