package com.hzy.tvmao.task;

import com.hzy.tvmao.model.db.bean.ChannelInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps one cached channel map for the most recently loaded group id.
 */
public class LineupController extends AsyncControl {

    private int groupId;
    public static String getLineUps = "getLineUps";
    public static String getLineupDataAndSave = "getLineupDataAndSave";
    private static LineupController singleton;
    private HashMap<ChannelInfo.Key, ChannelInfo> channelMap;

    /**
     * Lazy singleton without synchronization, so calls from several threads could create separate
     * instances.
     */
    public static LineupController instance() {
        if (singleton == null)
            singleton = new LineupController();

        return singleton;
    }


    /**
     * 加载频道的lineups
     *
     * @param countryId
     * @param cableType
     * @param callback
     */
    public void loadLineups(int countryId, int cableType, AsyncControl.Callback callback) {
        LineupListTask task = new LineupListTask(this, this, callback, getLineUps, countryId, cableType);
        task.start();
    }

    public ChannelInfo getChannel(int channelId, String resolution, int isHd) {
        // The first lookup loads the map for the current groupId field, which is 0 until
        // loadChannelMap has run.
        if (channelMap == null) loadChannelMap(groupId);

        ChannelInfo.Key key = new ChannelInfo.Key();
        key.channelId = channelId;
        key.resolution = resolution;
        key.isHd = isHd;
        // The lookup matches on channelId, resolution and isHd together; it returns null if there
        // is no match or if the load gave a null map.
        return channelMap == null ? null : channelMap.get(key);
    }

    /**
     * 通过countryId和lineupId下载频道并保存
     *
     * @param groupId
     * @param lineupId
     * @param countryId
     * @param callback
     */
    public void saveLineup(int groupId, int lineupId, int countryId, AsyncControl.Callback callback) {
        LineupSaveTask task = new LineupSaveTask(this, this, callback, getLineupDataAndSave, countryId, lineupId, groupId);
        task.start();
    }

    /**
     * Replaces the cache with a new map for groupId and returns whether that map is non-null.
     */
    public boolean loadChannelMap(int groupId) {

        // The old map is replaced, not cleared, so a map that callers still hold keeps its
        // channels.
        channelMap = com.hzy.tvmao.model.db.dao.ChannelDao.getInstance().getChannelMap(groupId);
        this.groupId = groupId;

        return channelMap == null ? false : true;
    }

    public HashMap<ChannelInfo.Key, ChannelInfo> getChannelMap() {

        if (channelMap == null) loadChannelMap(groupId);
        return channelMap;
    }

    /**
     * Read directly from the database each time; the cache is not used.
     */
    public List<ChannelInfo> getChannelList(int lineupId) {
        return com.hzy.tvmao.model.db.dao.ChannelDao.getInstance().getChannelList(lineupId);
    }

}
