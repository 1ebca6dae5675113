/*
 * Downloads a lineup's channel data, stores its list in the local channel table under the given
 * group and lineup, then reloads LineupController's cached channel map for that group.
 */
package com.hzy.tvmao.task;

import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.ApiResponse;
import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.api.LineupData;

class LineupSaveTask extends AsyncControl.SimpleTask {


	private final int countryId;
	private final int lineupId;
	private final int groupId;
	final LineupController owner;

	/**
	 * Arguments arrive as countryId, lineupId, groupId, the reverse of saveLineup's groupId,
	 * lineupId, countryId.
	 */
	LineupSaveTask(LineupController owner, AsyncControl ctl, AsyncControl.Callback callback, String key, int countryId, int lineupId, int groupId) {
		ctl.super(callback, key);
		this.owner = owner;

		this.countryId = countryId;
		this.lineupId = lineupId;
		this.groupId = groupId;
	}

	@Override
	protected TaskResult execute() {


		ApiResponse<LineupData> res = ApiClient.getLineupData(countryId, lineupId);

		// A null data field skips saving, and the server's answer is reported instead of success.
		if(res.data != null){
			com.hzy.tvmao.model.db.dao.ChannelDao.getInstance().saveChannels(groupId, lineupId, res.data.list);
		} 
		// Runs even when nothing was saved, so afterwards the controller's cache and groupId
		// always belong to this task's group.
		owner.loadChannelMap(groupId);

		if (res.data == null) {
			return new TaskResult(res);
		}
		// Success uses code 1 and a text as data; for lineupId 42 it reads "Save lineup data whose
		// lineupid is 42 success !".
		return new TaskResult(1, null, "Save lineup data whose lineupid is " + lineupId + " success !");
	}
}
