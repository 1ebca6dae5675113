// Stand-in for the Kookong IR / TV-guide SDK bean of the same name (third-party, not served by a registry):
// the fields the stand-in server (com.kookong.server.KookongServer) sends and the app reads.
package com.kookong.app.data;

import java.util.List;

public class ProgramData {
    public int channelId;
    public List<Program> list;

    public static class Program {
        public String id;
        public String name;
        public String start;
        public String end;
    }
}
