/*
 * Sends a log payload as encrypted parameters to the 'm.hades.app.real.time.log' API, version 1.0.
 * No session is required, and the call waits for a Boolean result.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.base.EncryptApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;

public class RealTimeLogBusiness extends Business {
    /**
     * Responsible for real time reporting logs.
     */
    public BusinessResult<Boolean> uploadRealTimeLog(String data) {
        ApiParams apiParams = new EncryptApiParams("m.hades.app.real.time.log", "1.0");
        apiParams.setSessionRequire(false);
        apiParams.putPostData("data", data);
        return syncRequest(apiParams, Boolean.class);
    }
}
