// Stand-in for the Kookong IR / TV-guide SDK bean of the same name (third-party, not served by a registry):
// the fields the stand-in server (com.kookong.server.KookongServer) sends and the app reads.
package com.kookong.app.data.api;

import java.util.List;

public class LineupData {
    public int lineupId;
    public List<Channel> list;

    public static class Channel {
        public int channelId;
        public int num;
        public String name;
        public int isHd;
        public String resolution;
        public String countryId;
    }
}
