package com.tuya.smart.camera.utils;

import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;

import java.util.ArrayList;
import java.util.List;

public class PlayModeUtils {

    private static List<ICameraP2P.PLAYMODE> models = new ArrayList<>();

    /**
     * Moves the mode to the given position, then trims so at most three modes are kept.
     */
    public static void insertValue(ICameraP2P.PLAYMODE playmode, int position) {
        int index = models.indexOf(playmode);
        if (index == -1) {
            // position must be within 0..size, or add throws IndexOutOfBoundsException.
            models.add(position, playmode);
        } else {
            models.remove(playmode);
            models.add(position, playmode);
        }
        if (models.size()>3){
            // Drops whatever sits at index 3 after the insert; e.g. with [A,B,C], inserting D at 0
            // gives [D,A,B].
            models.remove(3);
        }
    }

    /**
     * Throws if position is not below the current count of stored modes.
     */
    public static ICameraP2P.PLAYMODE getPlayMode(int position){
        return models.get(position);
    }
}
