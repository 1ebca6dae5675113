/*
 * Passes countryId and cableType to ApiClient.getLineupList and wraps the typed response whole in
 * a TaskResult. There is no try/catch, so a failing request throws out of execute.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.LineupList;

/**
 * Loads the lineups of a country for a cable type.
 */
class LineupListTask extends AsyncControl.SimpleTask {


    private final int countryId;
    private final int cableType;
    final LineupController owner;

    LineupListTask(LineupController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int countryId, int cableType) {
        ctl.super(callback, key);
        this.owner = owner;

        this.countryId = countryId;
        this.cableType = cableType;
    }

    @Override
    protected TaskResult execute() {


        ApiResponse<LineupList> res = ApiClient.getLineupList(countryId, cableType);

        return new TaskResult(res);
    }
}
