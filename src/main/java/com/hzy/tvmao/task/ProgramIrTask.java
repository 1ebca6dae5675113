/*
 * Fetches IR data for one key, named by brand, model, remote, key id and key name, and copies
 * code, message and data into a TaskResult; an exception returns null.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;

class ProgramIrTask extends AsyncControl.SimpleTask {



	private final int brandId;
	private final int modelId;
	private final int remoteId;
	private final int keyId;
	private final String keyName;
	final IrController owner;

	/**
	 * The five identifiers follow the callback key in the same order ApiClient.getIrData takes
	 * them.
	 */
	ProgramIrTask(IrController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int brandId, int modelId, int remoteId, int keyId, String keyName) {
		ctl.super(callback, key);
		this.owner = owner;

		this.brandId = brandId;
		this.modelId = modelId;
		this.remoteId = remoteId;
		this.keyId = keyId;
		this.keyName = keyName;
	}

	@Override
	protected com.hzy.tvmao.task.result.TaskResult execute() {
		ApiResponse res;
		try {
			res = ApiClient.getIrData(brandId, modelId, remoteId, keyId, keyName);
			return new com.hzy.tvmao.task.result.TaskResult(res.code, res.msg, res.data);
		} catch (Exception e) {
			return null;
		}
	}
}
