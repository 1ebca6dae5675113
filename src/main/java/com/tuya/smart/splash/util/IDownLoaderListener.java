package com.tuya.smart.splash.util;

/** Hears a file download: a(progress) per chunk, a() when the file is in place, a(state, msg) on error. */
public interface IDownLoaderListener {
    void a(int progress);

    void a();

    void a(int state, String msg);
}
