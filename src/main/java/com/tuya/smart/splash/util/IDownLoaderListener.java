package com.tuya.smart.splash.util;

/** Hears a file download: onProgress per chunk, onDownloaded when the file is in place, onError on error. */
public interface IDownLoaderListener {
    void onProgress(int progress);

    void onDownloaded();

    void onError(int state, String msg);
}
