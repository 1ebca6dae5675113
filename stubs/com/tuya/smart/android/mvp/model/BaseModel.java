// Stand-in for the maker's MVP base model: sends its results to the presenter's handler as messages.
package com.tuya.smart.android.mvp.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;

public class BaseModel {
    protected Context mContext;
    protected Handler mHandler;

    public BaseModel(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /** Sends what with a Result holding obj. */
    protected void resultSuccess(int what, Object obj) {
        Result result = new Result();
        result.obj = obj;
        send(what, result);
    }

    /** Sends what with a Result holding the error code and message. */
    protected void resultError(int what, String errorCode, String error) {
        send(what, new Result(errorCode, error));
    }

    private void send(int what, Result result) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, result));
        }
    }

    /** Pending results are dropped; one that arrives later still reaches the handler. */
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
