package com.tuyasmart.stencil.utils;

import android.os.Message;

/** Builds handler messages. */
public class MessageUtil {
    public static Message getMessage(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        return msg;
    }
}
