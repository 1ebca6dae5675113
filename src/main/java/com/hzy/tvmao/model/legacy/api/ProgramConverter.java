/*
 * Copies a channel's program list from the server, orders it by start and reduces each start and
 * end to its clock part for display.
 */
package com.hzy.tvmao.model.legacy.api;

import com.hzy.tvmao.model.legacy.api.data.UIProgramData;
import com.kookong.app.data.ProgramData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns the server's program list into what the UI shows.
 */
public class ProgramConverter {

    /**
     * @return the programs sorted by start, or null when there is no data
     */
    public static UIProgramData toUiProgramData(ProgramData data) {
        if (data == null) return null;
        UIProgramData ui = new UIProgramData();
        ui.channelId = data.channelId;
        // Works on a copy so the caller's list keeps the server's order.
        List<ProgramData.Program> programs = new ArrayList<ProgramData.Program>(data.list);
        Collections.sort(programs, new Comparator<ProgramData.Program>() {
            @Override
            public int compare(ProgramData.Program a, ProgramData.Program b) {
                // Plain string comparison orders correctly because the times share the fixed
                // "yyyy-MM-dd HH:mm" layout. Equal starts keep their server order because the sort
                // is stable.
                return a.start.compareTo(b.start);
            }
        });
        for (ProgramData.Program p : programs) {
            UIProgramData.Item item = new UIProgramData.Item();
            item.id = p.id;
            item.name = p.name;
            item.time = clock(p.start) + "-" + clock(p.end);
            ui.items.add(item);
        }
        return ui;
    }

    // "2024-05-01 19:00" -> "19:00"
    private static String clock(String time) {
        // Without a space, indexOf gives -1, so substring(0) returns the whole text.
        return time.substring(time.indexOf(' ') + 1);
    }
}
