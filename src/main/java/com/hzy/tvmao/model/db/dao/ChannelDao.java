package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.kookong.app.data.api.LineupData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppServices;

/**
 * Lineup channels stored on the phone. Each row keeps both the group id it was saved under
 * (read back by getChannelMap) and its lineup id (read back by queryChannels / getChannelList).
 */
public class ChannelDao extends SQLiteOpenHelper {

    private static final String TABLE = "channel";
    private static final String[] COLUMNS = {"channel_id", "num", "name", "is_hd", "resolution", "country_id", "lineup_id"};
    private static ChannelDao instance;
    private final Context context;

    private ChannelDao(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops every stored channel.
        super(context, "tvmao_channel.db", null, 1);
        this.context = context;
    }

    /**
     * The store of the running application (a new one if the application changed).
     */
    public static synchronized ChannelDao getInstance() {
        Context context = AppServices.getAppContext();
        // The contexts are compared by identity, so any other context object opens a new store,
        // even an equal one.
        if (instance == null || instance.context != context) instance = new ChannelDao(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // group_id and lineup_id are separate columns so one lineup can be stored under several
        // groups. _id is never read back.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, group_id INTEGER, lineup_id INTEGER,"
                + " channel_id INTEGER, num INTEGER, name TEXT, is_hd INTEGER, resolution TEXT, country_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration: an upgrade drops the table and every stored channel with it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Replaces the channels of the group with the given lineup's channels.
     */
    public synchronized void saveChannels(int groupId, int lineupId, List<LineupData.Channel> list) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts commit together. A throw before setTransactionSuccessful
        // leaves the group's old channels in place.
        db.beginTransaction();
        try {
            // An empty list leaves the group with no channels.
            db.delete(TABLE, "group_id=?", new String[]{String.valueOf(groupId)});
            for (LineupData.Channel ch : list) {
                ContentValues v = new ContentValues();
                v.put("group_id", groupId);
                v.put("lineup_id", lineupId);
                v.put("channel_id", ch.channelId);
                v.put("num", ch.num);
                v.put("name", ch.name);
                v.put("is_hd", ch.isHd);
                v.put("resolution", ch.resolution);
                v.put("country_id", ch.countryId);
                // insert reports a failed row by returning -1 instead of throwing, so the
                // remaining rows still commit.
                db.insert(TABLE, null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @return a new map of the group's channels by key (empty when none are stored)
     */
    public HashMap<ChannelInfo.Key, ChannelInfo> getChannelMap(int groupId) {
        HashMap<ChannelInfo.Key, ChannelInfo> map = new HashMap<ChannelInfo.Key, ChannelInfo>();
        // Rows arrive sorted by num. Rows with an equal key overwrite each other, and the later
        // row in num order wins.
        for (ChannelInfo info : query(false, "group_id=?", groupId)) {
            ChannelInfo.Key key = new ChannelInfo.Key();
            key.channelId = info.channelId;
            key.resolution = info.resolution;
            key.isHd = info.isHd;
            map.put(key, info);
        }
        return map;
    }

    public List<ChannelInfo> queryChannels(int lineupId) {
        return getChannelList(lineupId);
    }

    /**
     * @return the lineup's channels in order of number, once each even if several groups hold the lineup
     */
    public List<ChannelInfo> getChannelList(int lineupId) {
        // DISTINCT works because group_id and _id are not among COLUMNS. The same channel stored
        // under two groups then yields one row.
        return query(true, "lineup_id=?", lineupId);
    }

    /**
     * Synchronized on the same instance as saveChannels, so a read never sees a group halfway
     * through being replaced.
     */
    private synchronized List<ChannelInfo> query(boolean distinct, String where, int id) {
        List<ChannelInfo> list = new ArrayList<ChannelInfo>();
        Cursor c = getReadableDatabase().query(distinct, TABLE, COLUMNS, where, new String[]{String.valueOf(id)},
                null, null, "num", null);
        try {
            while (c.moveToNext()) {
                ChannelInfo info = new ChannelInfo();
                // These indexes follow the order of COLUMNS and must change with it.
                info.channelId = c.getInt(0);
                info.num = c.getInt(1);
                info.name = c.getString(2);
                info.isHd = c.getInt(3);
                info.resolution = c.getString(4);
                info.countryId = c.getString(5);
                info.lineupId = c.getInt(6);
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }
}
