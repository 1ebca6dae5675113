package com.tuya.smart.bluetooth.scan;

/**
 * Declares LeScanResponse as an interface with no members, so implementers need no methods.
 */
public interface LeScanResponse {
}
