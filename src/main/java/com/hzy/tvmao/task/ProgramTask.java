/*
 * Loads a channel's programs for a time and converts them for the UI before returning.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.model.legacy.api.ProgramConverter;
import com.hzy.tvmao.model.legacy.api.data.UIProgramData;
import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.ProgramData;

class ProgramTask extends AsyncControl.SimpleTask {




	private final int channelId;
	private final String time;
	final ProgramTaskController owner;

	ProgramTask(ProgramTaskController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int channelId, String time) {
		ctl.super(callback, key);
		this.owner = owner;

		this.channelId = channelId;
		this.time = time;
	}

	@Override
	protected TaskResult execute() {


		//这里需要返回给前台UI的数据，需要再作一次处理
		ApiResponse<ProgramData> res = ApiClient.getPrograms(String.valueOf(channelId), time, null);

		// The converted UIProgramData replaces the raw data in the result while code and message
		// stay; a null response throws here, uncaught.
		UIProgramData uiData = ProgramConverter.toUiProgramData(res.data);

		return new TaskResult(res.code, res.msg, uiData);
	}
}
