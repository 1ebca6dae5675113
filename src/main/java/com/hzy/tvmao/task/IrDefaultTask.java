/*
 * Fetches the default IR list for a brand id; an exception is printed and turned into a TaskResult
 * with code 0, an empty message and null data.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;

class IrDefaultTask extends AsyncControl.SimpleTask {


	private final int brandId;
	final IrController owner;

	IrDefaultTask(IrController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int brandId) {
		ctl.super(callback, key);
		this.owner = owner;

		this.brandId = brandId;
	}

	@Override
	protected com.hzy.tvmao.task.result.TaskResult execute() {
		int code = 0;
		ApiResponse res = null;
		try {
			// The second argument is fixed at 5 for every request.
			res = ApiClient.getDefaultIrList(brandId, 5);
			code = res.code;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new com.hzy.tvmao.task.result.TaskResult(code, "", res == null ? null : res.data);
	}
}
