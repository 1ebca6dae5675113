/*
 * Reads the splash-ad switch from key AD_STATUS under the 'login:splash_ad_status' config path,
 * treats a missing value as enabled, and logs the result.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.tangram.api.TuyaConfig;

/**
 * 描述：开屏广告基本配置类
 */
public class SplashConfig {

    private static final String LOG_TAG = "Splash-SplashConfig";

    /**
     * 描述 ：是否支持开屏广告
     */
    public static boolean isSplashAdSupported() {
        boolean isSupport = TuyaConfig.path("login:splash_ad_status").valueBoolean("AD_STATUS", true);
        L.i(LOG_TAG, "isSupportSplashAd: " + isSupport);
        return isSupport;
    }
}
