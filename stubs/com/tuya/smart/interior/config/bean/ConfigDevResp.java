// Stand-in for the maker's pairing result: the devices activated under one pairing token.
package com.tuya.smart.interior.config.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class ConfigDevResp {
    public List<DeviceBean> successDevices;
}
