/*
 * Turns a view's clicks into a throttled Observable and only writes each click that passes to the
 * debug log under the tag RXUtils. ViewClickOnSubcribe sets the click listener when subscribe is
 * called, and that listener pushes each click while the emitter is not disposed.
 */
package com.tuya.smart.camera.rxjava;

import android.view.View;

import com.tuya.smart.android.common.utils.L;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RXUtils {
    public static Disposable clickView(@NonNull View view) {
        checkNotNull(view);

        // throttleFirst keeps the first click of each 1000 ms window, so a second tap 300 ms later
        // is dropped and one 1200 ms later is logged.
        return Observable.create(new ViewClickOnSubcribe(view))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view1) throws Exception {
                        L.d("RXUtils",view1.toString());
                    }
                });
    }

    private static <T> void checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("generic value here is null");
        }
    }
    static class ViewClickOnSubcribe implements ObservableOnSubscribe<View> {
        private View mView;

        public ViewClickOnSubcribe(View view) {
            mView = view;
        }

        @Override
        public void subscribe(final ObservableEmitter<View> emitter) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!emitter.isDisposed()){
                        emitter.onNext(v);
                    }
                }
            };
            mView.setOnClickListener(listener);
        }
    }
}
