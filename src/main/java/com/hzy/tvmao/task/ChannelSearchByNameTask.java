/*
 * Searches channels by a name keyword and a type, passing both to ApiClient.searchChannels and
 * copying code, message and data into a TaskResult; an exception returns null.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;

class ChannelSearchByNameTask extends AsyncControl.SimpleTask {


	private final String keyword;
	private final int type;
	final ChannelController owner;

	/**
	 * keyword comes before type here, the reverse of BrandListTask's number-then-name order.
	 */
	ChannelSearchByNameTask(ChannelController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, String keyword, int type) {
		ctl.super(callback, key);
		this.owner = owner;

		this.keyword = keyword;
		this.type = type;
	}

	@Override
	protected TaskResult execute() {

		ApiResponse result;
		try {
			result = ApiClient.searchChannels(keyword, type);
			return new TaskResult(result.code, result.msg, result.data);
		} catch (Exception e) {
			return null;
		}
	}
}
