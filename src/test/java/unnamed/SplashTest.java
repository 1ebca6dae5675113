/*
 * Robolectric tests cover the splash-ad switch, AdComparator ordering and FileDownloader. The
 * download tests serve files from a local HttpServer on a free port. The listener appends every
 * callback to events and releases done on completion. Downloads finish off the test thread, so the
 * test waits on the latch or polls the list. Downloaded files are saved in the target folder under
 * FileUtils.md5Base64 of their URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.splash.bean.SplashAdBean;
import com.tuya.smart.splash.util.IDownLoaderListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Synchronized because callbacks may come from the download thread while the test reads the
     * list.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Released by the first onDownloaded, and only once.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private final IDownLoaderListener listener = new IDownLoaderListener() {
        public void onProgress(int progress) {
            events.add("progress " + progress);
        }

        public void onDownloaded() {
            events.add("done");
            done.countDown();
        }

        public void onError(int state, String msg) {
            events.add(state + " " + msg);
        }
    };

    private SplashAdBean ad(String id) {
        SplashAdBean bean = new SplashAdBean();
        bean.setId(id);
        return bean;
    }

    @Test
    public void splashAdSwitchAndOrder() {
        Cloud.reset();
        // After Cloud.reset splash ads are supported. A false AD_STATUS under
        // "login:splash_ad_status" turns them off.
        assertTrue(SplashConfig.isSplashAdSupported());
        TuyaConfig.put("login:splash_ad_status", "AD_STATUS", false);
        assertFalse(SplashConfig.isSplashAdSupported());

        SplashAdBean first = ad("3");
        SplashAdBean second = ad("3");
        // Ids are ordered as numbers: "7" sorts before "12", which plain string order would
        // reverse. The two "3" beans are distinct objects, to test that equal ids keep their
        // order.
        List<SplashAdBean> ads = new ArrayList<>(Arrays.asList(ad("12"), first, ad("7"), second));
        Collections.sort(ads, new AdComparator());
        assertEquals("3 3 7 12", ads.get(0).getId() + " " + ads.get(1).getId() + " " + ads.get(2).getId() + " " + ads.get(3).getId());
        assertSame(first, ads.get(0)); // equal ids keep their order
        assertSame(second, ads.get(1));
    }

    @Test
    public void downloadsOnceIntoTheFolder() throws Exception {
        final byte[] body = new byte[5000];
        Arrays.fill(body, (byte) 7);
        final AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back from getAddress when
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gone.mp4", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // The declared length 9 matches the "not found" body.
                exchange.sendResponseHeaders(404, 9);
                exchange.getResponseBody().write("not found".getBytes());
                exchange.close();
            }
        });
        server.createContext("/ad.mp4", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Counts hits on ad.mp4 only, to show that the second download does not fetch
                // again.
                requests.incrementAndGet();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.mp4";
            File dir = new File(AppServices.getAppContext().getCacheDir(), "splash");
            FileDownloader downloader = new FileDownloader();
            downloader.setListener(listener);
            downloader.startDownload(url, dir.getPath());
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // The last event is "done", so the one before it must be the final progress at 100.
            assertEquals("progress 100", events.get(events.size() - 2));
            // The saved bytes must equal the 5000-byte body, under a name derived from the full
            // URL.
            assertTrue(Arrays.equals(body, Files.readAllBytes(new File(dir, FileUtils.md5Base64(url)).toPath())));

            downloader.startDownload(url, dir.getPath());
            // Repeating the download of an already-saved URL still leaves exactly one request.
            assertEquals(1, requests.get());

            // a missing file is a failure, and nothing is saved under its name
            String gone = url.replace("ad.mp4", "gone.mp4");
            downloader.startDownload(gone, dir.getPath());
            // The 404 fails asynchronously, so the loop polls about 5 s for an event starting with
            // "100 ". The list is never empty here, because the first download already added
            // events.
            for (int i = 0; i < 500 && !events.get(events.size() - 1).startsWith("100 "); i++) {
                Thread.sleep(10);
            }
            // The failure arrives as state 100 with the message "HTTP 404".
            assertEquals("100 HTTP 404", events.get(events.size() - 1));
            assertFalse(new File(dir, FileUtils.md5Base64(gone)).exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineReportsTheNetworkError() {
        Context context = AppServices.getAppContext();
        // A null active network makes the downloader see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FileDownloader downloader = new FileDownloader();
        downloader.setListener(listener);
        downloader.startDownload("http://127.0.0.1:1/ad.mp4", context.getCacheDir().getPath());
        // Offline, the list holds exactly one entry: onError with state -3 and the network-error
        // string, with no progress events.
        assertEquals(Collections.singletonList("-3 " + context.getString(com.tuyasmart.stencil.R.string.ty_network_error)), events);
    }
}
