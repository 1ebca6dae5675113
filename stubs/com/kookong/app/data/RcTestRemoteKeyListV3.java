// Stand-in for the Kookong IR / TV-guide SDK bean of the same name (third-party, not served by a registry):
// the fields the stand-in server (com.kookong.server.KookongServer) sends and the app reads.
package com.kookong.app.data;

import java.util.List;

public class RcTestRemoteKeyListV3 {
    public List<RemoteKey> list;

    public static class RemoteKey {
        public int remoteId;
        public int keyId;
        public String keyName;
        public String ir;
    }
}
