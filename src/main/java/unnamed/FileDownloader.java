/*
 * Downloads a file over HTTP into a directory, naming it by the hashed URL, and reports progress,
 * completion or errors to a listener. startDownload first checks the network, then skips the work
 * when a file with that hashed name already exists in the target directory. Otherwise
 * enqueueDownload sends the request asynchronously, and OkHttp invokes the callbacks on its own
 * background thread. The body is streamed into a '.temp' file and renamed to the final name only
 * after the whole body is written, so a partly written file never carries the name that the
 * existence check looks for.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.splash.util.IDownLoaderListener;
import com.tuyasmart.stencil.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：文件下载器
 */
public class FileDownloader {

    private static final String LOG_TAG = "Splash-Downloader";
    /**
     * Error code passed to onError for request failures, non-success HTTP statuses and I/O errors
     * while saving.
     */
    private static final int STATE_FAILED = 100;
    /**
     * Error code passed to onError by checkNetwork when no network is available.
     */
    private static final int STATE_NETWORK_ERROR = -3;

    private OkHttpClient httpClient;
    private IDownLoaderListener listener;

    public FileDownloader() {
        initHttpClient();
    }

    /**
     * Each downloader gets its own client, with 10-second read, connect and write timeouts.
     */
    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(10000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);
        httpClient = builder.build();
    }

    public void startDownload(String url, String localPath) {
        if (!checkNetwork()) {
            return;
        }
        // onResponse gives the finished file this same hashed name, so a completed earlier
        // download of this URL is found here and skipped.
        String fileName = FileUtils.md5Base64(url);
        File file = new File(localPath);
        if (!fileExists(file, fileName)) {
            L.i(LOG_TAG, "startDownLoad:  url: " + url + "   path:  " + localPath + " not exist ，start download");
            enqueueDownload(url, localPath);
        } else {
            L.i(LOG_TAG, "startDownLoad:  url: " + url + "   path:  " + localPath + " exist, do not download");
        }
    }

    /**
     * Set the listener before startDownload; the response and failure callbacks call it without a
     * null check.
     */
    public void setListener(IDownLoaderListener listener) {
        this.listener = listener;
    }

    private void enqueueDownload(String url, final String path) {
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.i(LOG_TAG, e.getMessage());
                listener.onError(STATE_FAILED, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[2048];
                int len = 0;
                // This runs before the try block, so an IOException from it propagates out of
                // onResponse and never reaches the catch below.
                String dir = FileUtils.ensureDirectory(path);
                InputStream is = null;
                FileOutputStream fos = null;
                // The stream is opened before the status check so the finally block also closes
                // the response body on the error path.
                try {
                    is = response.body().byteStream();
                    // An error status, such as 404, is a failure; its body is not the file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The length the server declared; the progress percentage below is computed
                    // from it.
                    long total = response.body().contentLength();
                    String currentFileName = FileUtils.md5Base64(url);
                    String tempFileName = FileUtils.md5Base64(url) + ".temp";
                    File targetFile = new File(dir, currentFileName);
                    File tempFile = new File(dir, tempFileName);
                    fos = new FileOutputStream(tempFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of the declared length, computed in float. For example, total
                        // 8192 after two 2048-byte reads gives sum 4096, and 4096/8192*100 = 50.
                        int progress = (int) (sum * 1.0f / total * 100);
                        L.i(LOG_TAG, "file name: " + tempFileName + "  progress:" + progress);
                        listener.onProgress(progress);
                    }
                    fos.flush();
                    // The rename comes after the loop and the flush, so the final name appears
                    // only once the body is fully written.
                    moveFile(tempFile, targetFile);
                    listener.onDownloaded();
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(STATE_FAILED, e.getMessage());
                } finally {
                    // Each stream is closed in its own try, so a failed close of the input does
                    // not skip closing the file.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }

                }

            }
        });
    }

    private void moveFile(File oldFile, File newFile) {
        oldFile.renameTo(newFile);
    }

    /**
     * Sends STATE_NETWORK_ERROR with a localized message. Unlike the download callbacks, this path
     * tolerates a null listener.
     */
    private boolean checkNetwork() {
        if (!NetworkUtil.isNetworkAvailable(AppServices.getAppContext())) {
            if (listener != null) {
                listener.onError(STATE_NETWORK_ERROR, AppServices.getAppContext().getString(R.string.ty_network_error));
            }
            return false;
        }
        return true;
    }

    /**
     * Looks for localFileName inside dir. If dir does not exist, the result is simply false.
     */
    public static boolean fileExists(File dir, String localFileName) {
        File file = new File(dir, localFileName);
        return file.exists();
    }

}
