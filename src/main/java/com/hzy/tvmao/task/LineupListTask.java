package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.LineupList;

/**
 * The second constructor argument arrives from loadLineups as cableType but is stored as brandId.
 */
class LineupListTask extends AsyncControl.SimpleTask {


    private final int countryId;
    private final int brandId;
    final LineupController owner;

    LineupListTask(LineupController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int countryId, int brandId) {
        ctl.super(callback, key);
        this.owner = owner;

        this.countryId = countryId;
        this.brandId = brandId;
    }

    @Override
    protected TaskResult execute() {


        ApiResponse<LineupList> res = ApiClient.getLineupList(countryId, brandId);

        return new TaskResult(res);
    }
}
