package com.hzy.tvmao.task;

import android.os.Handler;
import android.os.Looper;

import com.hzy.tvmao.task.result.TaskResult;
import com.hzy.tvmao.utils.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the controllers: runs a task's execute() off the main thread and hands its TaskResult
 * (null when the task failed) to the callback on the main thread, under the task key.
 */
public class AsyncControl {

    /**
     * A cached pool: each started task gets an idle thread or a new one, so tasks never wait
     * behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Callback {
        void onResult(String key, TaskResult result);
    }

    /**
     * This is an inner class, so each task is bound to the controller that creates it; subclasses
     * call ctl.super(...) for that reason.
     */
    public abstract class SimpleTask {

        private final Callback callback;
        private final String key;

        public SimpleTask(Callback callback, String key) {
            this.callback = callback;
            this.key = key;
        }

        protected abstract TaskResult execute();

        public void start() {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    TaskResult result = null;
                    try {
                        result = execute();
                    } catch (RuntimeException e) {
                        LogUtil.e("task " + key + " failed", e);
                    }
                    final TaskResult taskResult = result;
                    // Posting to the main looper makes the callback run on the UI thread, after
                    // the work already queued there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(key, taskResult);
                        }
                    });
                }
            });
        }
    }

    /**
     * A task whose result data is a list.
     */
    public abstract class ListTask extends SimpleTask {

        public ListTask(Callback callback, String key) {
            super(callback, key);
        }
    }
}
