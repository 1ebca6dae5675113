/*
 * Detects the Home, recent-apps and assist system actions by listening for the
 * close-system-dialogs broadcast and passing each one to a KeyFun callback. startListen registers
 * the inner receiver on the stored context and stopListen unregisters it, so the two must be
 * called as a pair. The callback can be set with setInterface at any time and is read again on
 * each broadcast.
 */
package com.tuya.smart.camera.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tuya.smart.android.common.utils.L;

public class HomeListener {

    public static final String TAG = "HomeListener";

    public Context mContext;
    public IntentFilter mHomeBtnIntentFilter;
    public HomeBtnReceiver mHomeBtnReceiver;
    public KeyFun mKeyFun;

    public HomeListener(Context context) {
        mHomeBtnIntentFilter = null;
        mHomeBtnReceiver = null;
        this.mContext = context;
        this.mHomeBtnIntentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        this.mHomeBtnReceiver = new HomeBtnReceiver();
    }

    public void startListen() {
        if (mContext != null) {
            this.mContext.registerReceiver(this.mHomeBtnReceiver, this.mHomeBtnIntentFilter);
        } else {
            L.e(TAG, "mContext is null and startListen fail");
        }
    }

    /**
     * Must follow a matching startListen, since Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    public void stopListen() {
        if (mContext != null) {
            this.mContext.unregisterReceiver(this.mHomeBtnReceiver);
        } else {
            L.e(TAG, "mContext is null and stopListen fail");
        }
    }

    class HomeBtnReceiver extends BroadcastReceiver {
        HomeBtnReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // The reason extra names what closed the dialogs; a broadcast without it, or one
                // arriving while no KeyFun is set, is dropped.
                String reason = intent.getStringExtra("reason");
                if (reason != null && mKeyFun != null) {

                    // Only these three reasons map to callbacks, for example "assist" calls
                    // longHome; any other reason is ignored.
                    if (SYSTEM_HOME_KEY.equals(reason)) {
                        mKeyFun.home();
                    } else if (SYSTEM_RECENT_APPS.equals(reason)) {
                        mKeyFun.recent();
                    } else if (SYSTEM_ASSIST.equals(reason)) {
                        mKeyFun.longHome();
                    }

                }
            }
        }
    }


    private static final String SYSTEM_HOME_KEY = "homekey";
    private static final String SYSTEM_RECENT_APPS = "recentapps";
    private static final String SYSTEM_ASSIST = "assist";

    public interface KeyFun {
        void home();

        void recent();

        void longHome();
    }


    public void setInterface(KeyFun fun) {
        mKeyFun = fun;
    }
}
