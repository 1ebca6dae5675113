// Stand-in for the maker's cloud request parameters: API name, version and post data.
package com.tuya.smart.android.base;

import java.util.HashMap;
import java.util.Map;

public class ApiParams {
    private final String apiName;
    private final String apiVersion;
    private final Map<String, Object> postData = new HashMap<>();
    private boolean sessionRequire = true;
    private long gid;

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }
}
