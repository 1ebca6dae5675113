// Stand-in for the maker's cloud: an in-process cloud. Each API name the app sends has a handler,
// installed by install() below, that reads or changes the cloud's state from the request's
// post data and returns the result (any object fastjson can write). An unknown API name fails.
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.HashMap;
import java.util.Map;

public class Cloud {

    public interface Api {
        /** Returns the result, or throws CloudException for a failure the cloud reports. */
        Object handle(Map<String, Object> postData) throws CloudException;
    }

    public static class CloudException extends Exception {
        public final String code;

        public CloudException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Api> APIS = new HashMap<>();
    /** Data kept by the handlers, by name (devices, users, logs ...). */
    public static final Map<String, Object> STATE = new HashMap<>();

    static {
        install();
    }

    /** Installs the handlers of every area; each area's class adds its APIs through register. */
    private static void install() {
        CameraApis.install();
        CameraCloudApis.install();
        CameraSettingApis.install();
        HybridApis.install();
        BleStatApis.install();
    }

    public static synchronized void register(String apiName, String version, Api api) {
        APIS.put(apiName + "@" + version, api);
    }

    /** Forgets the state, so that each test starts from a new cloud. */
    public static synchronized void reset() {
        APIS.clear();
        STATE.clear();
        install();
    }

    static BusinessResponse call(ApiParams params) {
        Api api;
        synchronized (Cloud.class) {
            api = APIS.get(params.getApiName() + "@" + params.getApiVersion());
        }
        String name = params.getApiName();
        if (api == null) {
            return new BusinessResponse(name, false, "API_NOT_FOUND", "unknown api " + name + " " + params.getApiVersion(), null);
        }
        try {
            Object result;
            synchronized (Cloud.class) {
                result = api.handle(params.getPostData());
            }
            return new BusinessResponse(name, true, null, null, result == null ? null : JSON.toJSONString(result));
        } catch (CloudException e) {
            return new BusinessResponse(name, false, e.code, e.getMessage(), null);
        }
    }
}
