/*
 * Starts a CountryListTask tagged countrylist; it needs only the callback.
 */
package com.hzy.tvmao.task;

public class CountryListControl extends AsyncControl{

	public static String countryListName = "countrylist";

/**
	 * 加载国家列表
	 * @param callback
	 */
	public void loadCountries(AsyncControl.Callback callback){

		CountryListTask task = new CountryListTask(this, this, callback, countryListName);

		task.start();
	}
	

}
