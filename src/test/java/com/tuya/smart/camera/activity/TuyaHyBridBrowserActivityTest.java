/*
 * Tests the web container screen. It loads a page URL with login cookies set and registers a
 * JavaScript interface under "_dsbridge". The page calls that interface to change the toolbar
 * title, colour and visibility, and to ask for a token. Each bridge call answers at once with
 * {"code":0}. The real reply comes later on the main thread as JavaScript evaluated on the
 * WebView. The call helper runs the call off the main thread, idles the looper, and recovers the
 * reply from the last evaluated script.
 */
package com.tuya.smart.camera.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.camera.R;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.jsbridge.BaseHyBridBrowserActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TuyaHyBridBrowserActivityTest {
    private static final String URL = "https://panel.test/camera";
    private TuyaHyBridBrowserActivity activity;
    private ShadowWebView web;

    private void start() {
        // The Cloud stub is reset before the screen is built, so the token request in each test
        // starts from fresh server state.
        Cloud.reset();
        // visible() attaches the screen so its views are laid out. The later check that the
        // toolbar has a non-zero height depends on this.
        activity = Robolectric.buildActivity(TuyaHyBridBrowserActivity.class, TuyaHyBridBrowserActivity
                .gotoTuyaBridBrowserActivity(RuntimeEnvironment.getApplication(), URL)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        web = shadowOf((WebView) activity.findViewById(R.id.jsbridge_web_view));
    }

    /** Calls the bridge as the page does, from another thread; returns what the page's callback got. */
    private String call(String method, String data) throws Exception {
        // The object the page reaches under the name "_dsbridge". The cast assumes the screen
        // registered the bridge class there.
        BaseHyBridBrowserActivity.JsBridge bridge = (BaseHyBridBrowserActivity.JsBridge) web.getJavascriptInterface("_dsbridge");
        String[] ack = new String[1];
        // The request wraps the data under "data" and names the page callback "cb" in "_dscbstub".
        // The reply script is expected to call that name.
        Thread page = new Thread(() -> ack[0] = bridge.call(method, "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}"));
        page.start();
        page.join();
        // The immediate answer only confirms the call was accepted. The actual result is produced
        // on the main thread, which is why the looper is idled next.
        assertEquals("{\"code\":0}", ack[0]);
        ShadowLooper.idleMainLooper();
        String js = web.getLastEvaluatedJavascript();
        // With the callback named cb, a script such as cb("...") loses its three-character prefix
        // and closing parenthesis. What remains is a JSON string literal, which JSON.parse turns
        // into the reply text.
        return (String) JSON.parse(js.substring(3, js.length() - 1));
    }

    @Test
    public void pageDrivesTheBarAndGetsToken() throws Exception {
        DeviceStore.reset();
        start();
        assertEquals(URL, web.getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(URL);
        // The screen sets the area code and country code cookies for the page URL before loading
        // it.
        assertTrue(cookies, cookies.contains("tuya-area-code=AY") && cookies.contains("countryCode=86"));

        call("navigator.title", "{\"title\":\"Cloud storage\"}");
        assertEquals("Cloud storage", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        call("navigator.topBarBgColor", "{\"color\":\"#FF5722\"}");
        View bar = activity.findViewById(R.id.toolbar_top_view);
        // The page's "#FF5722" becomes the opaque ARGB value 0xFFFF5722 on the toolbar background.
        assertEquals(0xFFFF5722, ((ColorDrawable) bar.getBackground()).getColor());
        RelativeLayout.LayoutParams lp;
        call("navigator.hideTopBar", "{}");
        lp = (RelativeLayout.LayoutParams) activity.findViewById(R.id.jsbridge_web_view).getLayoutParams();
        // Hiding the bar removes the web view's top margin. Showing it restores a margin equal to
        // the bar's measured height, so the page sits directly under the bar.
        assertEquals(0, lp.topMargin);
        call("navigator.showTopBar", "{}");
        lp = (RelativeLayout.LayoutParams) activity.findViewById(R.id.jsbridge_web_view).getLayoutParams();
        assertTrue(bar.getHeight() > 0);
        assertEquals(bar.getHeight(), lp.topMargin);

        // A successful token reply carries the token under data.token, and the same token is also
        // set as a cookie on the page URL.
        JSONObject reply = JSON.parseObject(call("token.getToken", "{}"));
        assertTrue(reply.getBooleanValue("success"));
        String token = reply.getJSONObject("data").getString("token");
        assertFalse(token.isEmpty());
        assertTrue(CookieManager.getInstance().getCookie(URL).contains("tuya-token=" + token));
    }

    @Test
    public void tokenFailureAnswer() throws Exception {
        DeviceStore.reset();
        // Clearing the user id before start makes the token request fail. The page then receives
        // success false with errorCode and errorMsg.
        DeviceStore.getInstance().getUser().setUid(null);
        start();
        JSONObject reply = JSON.parseObject(call("token.getToken", "{}"));
        assertFalse(reply.getBooleanValue("success"));
        assertEquals("REQUEST_SERVER_FAIL", reply.getString("errorCode"));
        assertEquals("token request failed", reply.getString("errorMsg"));
    }
}
