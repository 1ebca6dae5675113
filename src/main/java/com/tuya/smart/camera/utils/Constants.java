package com.tuya.smart.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.tuya.smart.camera.bean.CameraMotionDesignatedScreenBean;

import java.io.File;

import unnamed.ToastUtil;

/**
 * Camera file places, pictures, permissions and the motion area's units.
 */
public class Constants {

    /** Folder of recorded videos. */
    public static String recordPath() {
        // Ends with '/', so file names can be appended directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera/";
    }

    /** Folder of the camera's last snapshot (tuya_camera.png). */
    public static String recordSnapshotPath() {
        return recordPath() + "Thumbnail/";
    }

    /** The picture in path, or null when there is none. */
    public static Bitmap getImage(String path) {
        // A null or missing path gives null without decoding. decodeFile can also return null for
        // a file it cannot read.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The region (percent of the video picture) in pixels of a picture of width x height placed at
     * left, top: {left, top, right, bottom}.
     */
    public static int[] regionToNative(CameraMotionDesignatedScreenBean.Region region, int width, int height, int left, int top) {
        // Integer math with the multiply first. x=10, xlen=50, width=1080, left=0 gives left 108
        // and right (10+50)*1080/100 = 648. Results are truncated.
        return new int[]{left + region.getX() * width / 100, top + region.getY() * height / 100,
                left + (region.getX() + region.getXlen()) * width / 100, top + (region.getY() + region.getYlen()) * height / 100};
    }

    /**
     * Whether the permission is granted. If not, it is asked for with requestCode (when context is
     * an activity) and tipRes is shown.
     */
    public static boolean requestPermission(Context context, String permission, int requestCode, int tipRes) {
        // Already granted: no toast and no request.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ToastUtil.showToast(context, tipRes);
        // With a non-activity context only the toast is shown. An activity gets the answer in
        // onRequestPermissionsResult with requestCode.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
        }
        return false;
    }
}
