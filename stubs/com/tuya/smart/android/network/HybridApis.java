// Stand-in for the maker's cloud API that hands a web page the signed-in user's token.
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.home.sdk.bean.User;

import java.util.Map;

public class HybridApis {
    public static final String TOKEN_API = "m.hybrid.page.token";

    static void install() {
        Cloud.register(TOKEN_API, "1.0", new Cloud.Api() {
            @Override
            public Object handle(Map<String, Object> postData) throws Cloud.CloudException {
                User user = DeviceStore.getInstance().getUser();
                if (user == null || user.getUid() == null) {
                    throw new Cloud.CloudException("USER_SESSION_LOSS", "not signed in");
                }
                // A new token for each request: the user's id and the count of tokens issued so far.
                Integer issued = (Integer) Cloud.STATE.get(TOKEN_API);
                issued = issued == null ? 1 : issued + 1;
                Cloud.STATE.put(TOKEN_API, issued);
                JSONObject result = new JSONObject();
                result.put("token", MD5Util.md5AsBase64For16(user.getUid() + ":" + issued));
                return result;
            }
        });
    }
}
