/*
 * Both paths are the public Pictures and Movies directories of external storage with a trailing
 * slash, so callers can append a file name directly.
 */
package com.tuyasmart.stencil.utils;

import android.os.Environment;

/** Folders where the camera saves pictures and videos. */
public class StorageUtil {
    public static String getSystemAblumPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
    }

    public static String getSystemVedioPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/";
    }
}
