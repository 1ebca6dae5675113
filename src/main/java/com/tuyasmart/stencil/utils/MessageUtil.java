package com.tuyasmart.stencil.utils;

import android.os.Message;

/** Builds handler messages. */
public class MessageUtil {
    public static Message getMessage(int what, Object obj) {
        // Taken from the system pool, and the handler returns it there, so do not reuse it after
        // sending.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        return msg;
    }

    /** A result code in arg1 (0 = done, anything else = failed), as the presenters read it. */
    public static Message getMessage(int what, int arg1) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        return msg;
    }
}
