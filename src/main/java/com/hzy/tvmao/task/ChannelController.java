/*
 * Each method builds one task with the caller's callback and a fixed key and starts it at once.
 * The result reaches the callback on the main thread tagged with that key, or null when the task
 * threw.
 */
package com.hzy.tvmao.task;

/**
 * Starts the channel queries; the static names serve as task keys.
 */
public class ChannelController extends AsyncControl {

    public static String channelById = "ChannelById";
    public static String channelDetail = "ChannelDetail";
    /**
     * Comparing against this field rather than its text keeps callbacks in step if the text
     * changes.
     */
    public static String channelSearch = "ChannelSearchByName";
    public static String channelData = "ChannelData";

    public void loadChannel(int channelId, AsyncControl.Callback callback) {
        new ChannelByIdTask(this, this, callback, channelById, channelId).start();
    }

    public void loadChannelDetail(int channelId, AsyncControl.Callback callback) {
        new ChannelDetailTask(this, this, callback, channelDetail, channelId).start();
    }

    public void searchChannels(String keyword, int type, AsyncControl.Callback callback) {
        new ChannelSearchByNameTask(this, this, callback, channelSearch, keyword, type).start();
    }

    public void loadChannelData(String brandId, String modelId, String keyName, AsyncControl.Callback callback) {
        new ChannelTask(this, this, callback, channelData, brandId, modelId, keyName).start();
    }
}
