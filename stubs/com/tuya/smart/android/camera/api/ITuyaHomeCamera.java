// Stand-in for the maker's camera MQTT channel (see HomeCamera).
package com.tuya.smart.android.camera.api;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.ITuyaGetBeanCallback;

public interface ITuyaHomeCamera {
    void registerCameraP2P302Listener(ITuyaGetBeanCallback<String> listener);

    void publish(String devId, String datatype, String msgid, JSONObject data, int protocol);
}
