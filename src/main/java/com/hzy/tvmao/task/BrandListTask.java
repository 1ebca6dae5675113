/*
 * Fetches the brand list for a category and an optional brand name and copies the response's code,
 * message and data into a TaskResult.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;

class BrandListTask extends AsyncControl.SimpleTask {



    private final int type;
    private final String keyword;
    final BrandController owner;

    BrandListTask(BrandController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int type, String keyword) {
        // ctl.super runs the SimpleTask constructor with ctl as the enclosing AsyncControl
        // instance, and Java requires it to be the first statement.
        ctl.super(callback, key);
        this.owner = owner;

        this.type = type;
        this.keyword = keyword;
    }

    @Override
    protected TaskResult execute() {
        ApiResponse result;
        try {
             // The category goes out as decimal text, so 3 becomes "3".
             result = ApiClient.getBrandList(String.valueOf(type), keyword);
             return new TaskResult(result.code, result.msg, result.data);
        } catch (Exception e) {
            // Any exception, including the NullPointerException a null response would cause at
            // result.code, makes the caller receive null.
            return null;
        }
    }
}
