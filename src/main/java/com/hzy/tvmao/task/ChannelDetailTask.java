/*
 * Fetches the detail record for one channel id and copies the response's code, message and data
 * into a TaskResult.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;

class ChannelDetailTask extends AsyncControl.SimpleTask {


	private final int channelId;
	final ChannelController owner;

	ChannelDetailTask(ChannelController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int channelId) {
		ctl.super(callback, key);
		this.owner = owner;

		this.channelId = channelId;

	}

	@Override
	protected TaskResult execute() {
		ApiResponse res;
		try {
			res = ApiClient.getChannelDetail(channelId);
			return new TaskResult(res.code, res.msg, res.data);
		} catch (Exception e) {
			// Callers get null rather than a failed TaskResult whenever the request throws.
			return null;
		}
	}
}
