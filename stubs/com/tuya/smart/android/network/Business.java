// Stand-in for the maker's cloud client: sends each request to the in-process cloud (Cloud) and
// converts its JSON answer to the caller's type. Asynchronous replies arrive on the main looper.
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class Business {

    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T bizResult, String apiName);

        void onSuccess(BusinessResponse response, T bizResult, String apiName);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Unlike the library, whose asynchronous request goes to the cloud over the network without
     * holding up the caller, this stub runs the in-process handler on the calling thread before it
     * returns; only the listener call is posted to the main looper.
     */
    protected <T> void asyncRequest(ApiParams params, final Class<T> clazz, final ResultListener<T> listener) {
        final BusinessResponse response = Cloud.call(params);
        final T result = response.isSuccess() ? parse(response.getResult(), clazz) : null;
        post(response, result, listener);
    }

    protected <T> void asyncArrayList(ApiParams params, final Class<T> clazz, final ResultListener<ArrayList<T>> listener) {
        final BusinessResponse response = Cloud.call(params);
        ArrayList<T> result = null;
        if (response.isSuccess() && response.getResult() != null) {
            result = new ArrayList<>(JSON.parseArray(response.getResult(), clazz));
        }
        post(response, result, listener);
    }

    protected <T> BusinessResult<T> syncRequest(ApiParams params, Class<T> clazz) {
        BusinessResponse response = Cloud.call(params);
        return new BusinessResult<>(response, response.isSuccess() ? parse(response.getResult(), clazz) : null);
    }

    private static <T> T parse(String json, Class<T> clazz) {
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    private static <T> void post(final BusinessResponse response, final T result, final ResultListener<T> listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccess()) {
                    listener.onSuccess(response, result, response.getApiName());
                } else {
                    listener.onFailure(response, result, response.getApiName());
                }
            }
        });
    }

    public void onDestroy() {
    }
}
