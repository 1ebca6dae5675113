package com.hzy.tvmao.model.legacy.api.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's programs as the UI shows them: in order of start, each with its "HH:mm-HH:mm" time.
 */
public class UIProgramData {

    public int channelId;
    /**
     * Never null. ProgramConverter fills it in order of start.
     */
    public List<Item> items = new ArrayList<Item>();

    public static class Item {
        public String id;
        public String name;
        /**
         * For example "19:00-20:30".
         */
        public String time;
    }
}
