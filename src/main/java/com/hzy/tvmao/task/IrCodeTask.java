/*
 * Fetches the IR code list for a brand and model id. Unlike most sibling tasks it never returns
 * null: on an exception it prints the stack trace and returns code 0 with null data.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;

class IrCodeTask extends AsyncControl.SimpleTask {



	private final int brandId;
	private final int modelId;
	final IrController owner;

	IrCodeTask(IrController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int brandId, int modelId) {
		ctl.super(callback, key);
		this.owner = owner;

		this.brandId = brandId;
		this.modelId = modelId;
	}

	@Override
	protected com.hzy.tvmao.task.result.TaskResult execute() {
		int code = 0;
		ApiResponse res = null;
		try {
			res = ApiClient.getIrCodeList(brandId, modelId);
			code = res.code;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The message is always empty; the server's msg is not passed on.
		return new com.hzy.tvmao.task.result.TaskResult(code, "", res == null ? null : res.data);
	}
}
