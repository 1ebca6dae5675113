// Stand-in for the maker's statistics SDK uploader (obfuscated names kept as called): on its own thread
// it runs LogUploadTask every PERIOD_S seconds while started (b() starts, c() stops), at once on
// a(true), and again on a(false) while stored logs remain.
package com.tuya.smart.statsdk.report;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import unnamed.LogDao;
import unnamed.LogUploadTask;

public class UploadCore {
    private static final long PERIOD_S = 60;
    private static final UploadCore INSTANCE = new UploadCore();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "stat-upload");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Runnable upload = new Runnable() {
        @Override
        public void run() {
            try {
                if (LogDao.count() > 0) {
                    new LogUploadTask().run();
                }
            } catch (RuntimeException e) {
                Log.e("UploadCore", "upload failed", e);
            }
        }
    };
    private ScheduledFuture<?> periodic;

    public static UploadCore a() {
        return INSTANCE;
    }

    public synchronized void b() {
        if (periodic == null) {
            periodic = executor.scheduleWithFixedDelay(upload, PERIOD_S, PERIOD_S, TimeUnit.SECONDS);
        }
    }

    public synchronized void c() {
        if (periodic != null) {
            periodic.cancel(false);
            periodic = null;
        }
    }

    public void a(boolean now) {
        executor.execute(upload);
    }
}
