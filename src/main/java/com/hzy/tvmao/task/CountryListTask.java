/*
 * Fetches the country list and wraps the typed response whole in a TaskResult. It extends ListTask
 * and has no try/catch, so an exception from the request leaves execute.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.CountryList;

class CountryListTask extends AsyncControl.ListTask {


    final CountryListControl owner;

    CountryListTask(CountryListControl owner, AsyncControl ctl, AsyncControl.Callback callback, String key) {
        ctl.super(callback, key);
        this.owner = owner;
    }

    @Override
    protected TaskResult execute() {


        ApiResponse<CountryList> res = ApiClient.getCountryList();

        return new TaskResult(res);
    }
}
