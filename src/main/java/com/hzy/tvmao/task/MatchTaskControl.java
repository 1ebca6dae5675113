/*
 * Starts a RemoteKeyTestTask for one key name of a brand and model, tagged with matchTaskName.
 */
package com.hzy.tvmao.task;

public class MatchTaskControl extends AsyncControl {

	public static String matchTaskName = "MATCH_TASK_SINGLEKEYV3";



	public void matchSingleKey(String brandId, String modelId, String keyName, AsyncControl.Callback callback){

		RemoteKeyTestTask task = new RemoteKeyTestTask(this, this, callback, matchTaskName, brandId, modelId, keyName);

		task.start();
	}

}
