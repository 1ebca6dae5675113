// Stand-in for the Kookong IR / TV-guide SDK bean of the same name (third-party, not served by a registry):
// the fields the stand-in server (com.kookong.server.KookongServer) sends and the app reads.
package com.kookong.app.data;

import java.util.List;

public class LineupList {
    public List<Lineup> list;

    public static class Lineup {
        public int lineupId;
        public int countryId;
        public int cableType;
        public String name;
    }
}
