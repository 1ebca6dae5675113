/*
 * Searches by keyword only within the channels stored locally for one lineup: the lineup's
 * channels are read from ChannelDao, encoded as one string and sent with the keyword to
 * ApiClient.searchByChannels.
 */
package com.hzy.tvmao.task;

import android.text.TextUtils;

import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.SearchDataList;

import java.util.List;

class ChannelSearchTask extends AsyncControl.SimpleTask {


	private final int lineupId;
	private final String keyword;
	final ProgramController owner;

	ChannelSearchTask(ProgramController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int lineupId, String keyword) {
		ctl.super(callback, key);
		this.owner = owner;

		this.lineupId = lineupId;
		this.keyword = keyword;
	}

	@Override
	protected TaskResult execute() {

		List<ChannelInfo> channels = com.hzy.tvmao.model.db.dao.ChannelDao.getInstance().queryChannels(lineupId);

		StringBuffer sb = new StringBuffer();
		for (ChannelInfo ch : channels) {
			// The country part, with its own bar, is added only when countryId is non-empty:
			// channel 12 whose isHd prints as 1 gives "12|1|CN," with country CN and "12|1,"
			// without one. Every entry, including the last, ends in a comma, and an empty lineup
			// sends an empty string.
			String countryPart = TextUtils.isEmpty(ch.countryId)?"":"|" + ch.countryId;
			sb.append("" + ch.channelId + "|" + ch.isHd +countryPart+ ",");
		}

		String channelStr = sb.toString();

		// No try/catch here, so an exception from the DAO or this call leaves execute.
		ApiResponse<SearchDataList> result = ApiClient.searchByChannels(keyword, channelStr);

		return new TaskResult(result);
	}
}
