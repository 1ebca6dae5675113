/*
 * Declares BleScanResponse as an interface with no members, so implementers need no methods.
 */
package com.tuya.smart.bluetooth.api;

public interface BleScanResponse {
}
