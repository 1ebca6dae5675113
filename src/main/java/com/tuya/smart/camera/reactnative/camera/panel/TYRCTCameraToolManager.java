/*
 * Exposes camera-panel helpers to React Native JavaScript under the module name returned by
 * getName. It offers a short toast, the status bar height passed back through a callback, and
 * locking the current activity's orientation.
 */
package com.tuya.smart.camera.reactnative.camera.panel;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tuya.smart.camera.utils.DensityUtil;

import java.lang.reflect.Field;

public class TYRCTCameraToolManager extends ReactContextBaseJavaModule{

    private static final String TAG = "TYRCTCameraToolManager";

    private Context mContext;

    public TYRCTCameraToolManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    /**
     * show toast
     * @param msg
     */
    @ReactMethod
    public void showTip(String msg) {
        Toast.makeText(getReactApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }


    @ReactMethod
    public void getStatusBarHeight(Callback callback) {
        // Stays 0 if any reflection step fails, so the callback still gets a value.
        int top = 0;
        try {
            // Reads the platform's internal status_bar_height resource id by reflection, then its
            // pixel size from this app's resources. The result goes through DensityUtil.px2dip
            // before being returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            top = mContext.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        callback.invoke(DensityUtil.px2dip(top));
    }

    @ReactMethod
    public void setScreenOrientation(int orientation) {
        // 0 requests portrait and 1 requests landscape. Any other value leaves the orientation
        // unchanged.
        if(orientation == 0) { //portrait
            getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if(orientation == 1) { //landscape
            getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    @Override
    public String getName() {
        // This string is the name JavaScript uses to reach the module.
        return TAG;
    }
}
