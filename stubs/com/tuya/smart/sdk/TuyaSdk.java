// Stand-in for the maker's SDK entry: whether the signed-in account is outside mainland China.
package com.tuya.smart.sdk;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.User;

public class TuyaSdk {
    public static boolean isForeginAccount() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user != null && !"86".equals(user.getPhoneCode());
    }
}
