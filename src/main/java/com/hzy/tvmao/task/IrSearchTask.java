/*
 * Searches IR remotes by keyword, device type, brand name and two flags, passing all five straight
 * to ApiClient.searchIr and copying code, message and data into a TaskResult; an exception returns
 * null.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;

class IrSearchTask extends AsyncControl.SimpleTask {



	private final String keyword;
	private final int type;
	private final String brandName;
	private final boolean isRelase;
    private final boolean fullMatch;
	final IrController owner;

	/**
	 * The constructor takes keyword, type, brandName, isRelase, fullMatch in the order searchIr
	 * receives them, so callers must keep that order.
	 */
	IrSearchTask(IrController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, String keyword, int type,

				 String brandName, boolean isRelase, boolean fullMatch) {
		ctl.super(callback, key);
		this.owner = owner;

		this.keyword = keyword;
		this.type = type;
		this.brandName = brandName;
		this.isRelase = isRelase;
        this.fullMatch = fullMatch;
	}

	@Override
	protected com.hzy.tvmao.task.result.TaskResult execute() {
		ApiResponse res;
		try {
			res = ApiClient.searchIr(keyword, type, brandName, isRelase,fullMatch);
			return new com.hzy.tvmao.task.result.TaskResult(res.code, res.msg, res.data);
		} catch (Exception e) {
			return null;
		}
	}
}
