// Stand-in for the maker's statistics SDK: what the app provides to it, the log database key and
// the upload of a batch of logs.
package com.tuya.smart.statsdk;

import com.tuya.smart.android.network.business.BusinessResult;

public interface ApiProvider {
    String getDBKey();

    BusinessResult<Boolean> reportLog(String json);
}
