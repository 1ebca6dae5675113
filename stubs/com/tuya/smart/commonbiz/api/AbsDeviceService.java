// Stand-in for the maker's device micro-service contract: a module registered in AppServices
// under this class name hears that a device was removed.
package com.tuya.smart.commonbiz.api;

public abstract class AbsDeviceService {
    public abstract void onDeviceRemoved(String devId);
}
