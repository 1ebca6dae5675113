/*
 * Fetches the test key list for a brand, model and key name. A thrown exception is printed, and
 * TaskResult is then built from a null response rather than execute returning null.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.RcTestRemoteKeyListV3;

class RemoteKeyTestTask extends AsyncControl.ListTask {


    private final String brandId;
    private final String modelId;
    private final String keyName;
    final MatchTaskControl owner;

    RemoteKeyTestTask(MatchTaskControl owner, AsyncControl ctl, AsyncControl.Callback callback, String key, String brandId, String modelId, String keyName) {
        ctl.super(callback, key);
        this.owner = owner;

        this.brandId = brandId;
        this.modelId = modelId;
        this.keyName = keyName;
    }

    @Override
    protected TaskResult execute() {

        // Starting at null is what lets the catch path still reach the return with no response.
        ApiResponse<RcTestRemoteKeyListV3> result = null;
        try{
            result = ApiClient.getTestRemoteKeys(brandId, modelId, keyName);
        }catch (Exception e){
            e.printStackTrace();
        }

        return new TaskResult(result);
    }
}
