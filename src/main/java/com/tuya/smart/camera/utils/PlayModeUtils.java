/*
 * Process-wide list of up to three distinct play modes; insertValue places a mode at a position,
 * first removing any earlier copy of it.
 */
package com.tuya.smart.camera.utils;

import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;

import java.util.ArrayList;
import java.util.List;

public class PlayModeUtils {

    private static List<ICameraP2P.PLAYMODE> modes = new ArrayList<>();

    public static void insertValue(ICameraP2P.PLAYMODE playmode, int position) {
        int index = modes.indexOf(playmode);
        if (index == -1) {
            modes.add(position, playmode);
        } else {
            modes.remove(playmode);
            modes.add(position, playmode);
        }
        // Inserting D at 0 into [A,B,C] gives [D,A,B,C], and dropping index 3 leaves [D,A,B].
        if (modes.size()>3){
            modes.remove(3);
        }
    }

    public static ICameraP2P.PLAYMODE getPlayMode(int position){
        return modes.get(position);
    }
}
