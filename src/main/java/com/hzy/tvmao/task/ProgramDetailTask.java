/*
 * Fetches the detail of a program by id and short type code and wraps the typed response whole in
 * a TaskResult. With no try/catch, an exception from the request leaves execute.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.ProgramDetailData;

class ProgramDetailTask extends AsyncControl.SimpleTask {


    private final String id;
    private final short type;
    final ProgramController owner;

    ProgramDetailTask(ProgramController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, String id, short type) {
        ctl.super(callback, key);
        this.owner = owner;

        this.id = id;
        this.type = type;
    }

    @Override
    protected TaskResult execute() {

        com.hzy.tvmao.model.legacy.api.ApiResponse<ProgramDetailData> result = com.hzy.tvmao.model.legacy.api.ApiClient.getProgramDetail(id, type);

        return new TaskResult(result);
    }
}
