// Stand-in for the Kookong IR / TV-guide SDK bean of the same name (third-party, not served by a registry):
// the fields the stand-in server (com.kookong.server.KookongServer) sends and the app reads.
package com.kookong.app.data;

public class ProgramDetailData {
    public String id;
    public short type;
    public int channelId;
    public int isHd;
    public String name;
    public String start;
    public String end;
    public String desc;
}
