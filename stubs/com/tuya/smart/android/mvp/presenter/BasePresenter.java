// Stand-in for the maker's MVP base presenter: a context and a main-looper handler feeding handleMessage.
package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

public class BasePresenter implements Handler.Callback {
    protected Context mContext;
    protected SafeHandler mHandler;

    public BasePresenter() {
        mHandler = new SafeHandler(this);
    }

    public BasePresenter(Context context) {
        this();
        mContext = context;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
