/*
 * Guards view clicks against repeats within one second, in two ways. The Rx path turns a view's
 * clicks into an Observable through ViewClickOnSubcribe, throttles them and hands each click that
 * passes to an IRxCallback; the caller keeps the returned Disposable. The plain path compares the
 * wall clock with one static timestamp and runs an IViewClick only when more than 1000 ms have
 * passed.
 */
package com.tuya.smart.camera.rxjava;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RXClickUtils {
    /**
     * Shared by every call of clickView(IViewClick), so a click on one view 500 ms after a click
     * on another view is also dropped.
     */
    private static long lastClickTime;
    /**
     * 防重复触发
     * 在1 秒内重复点击无效
     */
    public static Disposable clickView(@NonNull View view, final IRxCallback callback) {
        checkNotNull(view);

        // Subscribing runs ViewClickOnSubcribe.subscribe, which installs the listener;
        // throttleFirst passes the first click and drops the rest for the next 1000 ms.
        return Observable.create(new ViewClickOnSubcribe(view,callback))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View v) {
                        callback.rxOnClick(v);
                    }
                });
    }

    private static <T> void checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("generic value here is null");
        }
    }
    public static  void clickView(IViewClick viewClick){
        long currentTimeMillis = System.currentTimeMillis();
        // Strictly greater, so a click exactly 1000 ms later is still ignored; the timestamp moves
        // only when a click runs.
        if(currentTimeMillis - lastClickTime>1000){
            viewClick.onClick();
            lastClickTime = currentTimeMillis;
        }
    }
    static class ViewClickOnSubcribe implements ObservableOnSubscribe<View> {
        private View mView;
        private IRxCallback callback;

        public ViewClickOnSubcribe(View view,IRxCallback callback) {
            mView = view;
            this.callback = callback;
        }

        @Override
        public void subscribe(final ObservableEmitter<View> emitter) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!emitter.isDisposed()){
                        if(callback!=null){
                            emitter.onNext(v);
                        }
                    }
                }
            };
            mView.setOnClickListener(listener);
        }
    }
    public interface IRxCallback{
        void rxOnClick(View view);
    }
    public interface IViewClick{
        void onClick();
    }

}
