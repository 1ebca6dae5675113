/*
 * Requests channel data for a brand, model and key name, all kept as strings, and copies the
 * response's code, message and data into a TaskResult.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;

class ChannelTask extends AsyncControl.SimpleTask {


	private final String brandId;
	private final String modelId;
	private final String keyName;
	final ChannelController owner;



	ChannelTask(ChannelController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, String brandId, String modelId, String keyName) {
		ctl.super(callback, key);
		this.owner = owner;

		this.brandId = brandId;
		this.modelId = modelId;
		this.keyName = keyName;
	}

	@Override
	protected TaskResult execute() {
		ApiResponse res;
		try {
			res = ApiClient.getChannelData(brandId, modelId, keyName);
			return new TaskResult(res.code, res.msg, res.data);
		} catch (Exception e) {
			// Any exception, a null response included, makes execute return null instead of a
			// result.
			return null;
		}
	}
}
