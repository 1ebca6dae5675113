/*
 * Fetches the IR codes to test for a brand, model and remote name and logs the response code; the
 * result carries code and data with an empty message.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.utils.LogUtil;

class IrTestListTask extends AsyncControl.SimpleTask {


	private final int brandId;
	private final int modelId;
	private final String remoteName;
	final IrController owner;

	IrTestListTask(IrController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int brandId, int modelId, String remoteName) {
		ctl.super(callback, key);
		this.owner = owner;

		this.brandId = brandId;
		this.modelId = modelId;
		this.remoteName = remoteName;
	}

	@Override
	protected com.hzy.tvmao.task.result.TaskResult execute() {
		ApiResponse res;
		try {
			res = ApiClient.getTestIrCodeList(brandId, modelId, remoteName);
			// A null response throws at this log call, so execute then returns null through the
			// catch.
			LogUtil.d("TestIRcodelist==" + res.code);
			return new com.hzy.tvmao.task.result.TaskResult(res.code, "", res.data);
		} catch (Exception e) {
			return null;
		}
	}
}
