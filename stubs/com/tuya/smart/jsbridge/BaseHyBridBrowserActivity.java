// Stand-in for the maker's hybrid web container: a toolbar over a WebView that loads the "Uri" extra
// and answers the page's dsbridge calls (window._dsbridge.call("namespace.method", '{"data":..,
// "_dscbstub":"cb"}')) from the API objects registered here; replies go to the page's callback.
package com.tuya.smart.jsbridge;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.R;
import com.tuya.smart.camera.view.ITuyaHyBridBrowserView;
import com.tuya.smart.camera.web.api.NavigatorApi;
import com.tuya.smart.camera.web.api.SchemeApi;
import com.tuya.smart.camera.web.api.TokenApi;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

public abstract class BaseHyBridBrowserActivity extends AppCompatActivity implements IHyBridBrowserView {
    private static final String TAG = "BaseHyBridBrowser";

    protected WebView mTuyaWebView;
    private Toolbar mToolbar;
    private final Map<String, Object> mApis = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jsbridge_activity_browser);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_top_view);
        mToolbar.setVisibility(isShowTitle() ? View.VISIBLE : View.GONE);
        mTuyaWebView = (WebView) findViewById(R.id.jsbridge_web_view);
        mTuyaWebView.getSettings().setJavaScriptEnabled(true);
        mTuyaWebView.setWebViewClient(new WebViewClient());
        mApis.put("navigator", new NavigatorApi(this));
        mApis.put("scheme", new SchemeApi(this));
        if (this instanceof ITuyaHyBridBrowserView) {
            mApis.put("token", new TokenApi((ITuyaHyBridBrowserView) this));
        }
        mTuyaWebView.addJavascriptInterface(new JsBridge(), "_dsbridge");
        mTuyaWebView.loadUrl(getIntent().getStringExtra("Uri"));
    }

    protected boolean isShowTitle() {
        return true;
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    public void setTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView) mToolbar.findViewById(R.id.toolbar_title)).setText(title);
            }
        });
    }

    public void setToolBarColor(final int color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mToolbar.setBackgroundColor(color);
            }
        });
    }

    public void setDisplayHomeAsUpEnabled(View.OnClickListener listener) {
        mToolbar.setNavigationIcon(R.drawable.tysmart_back);
        mToolbar.setNavigationOnClickListener(listener);
    }

    /** The page's side of the bridge; its calls arrive on the WebView's JavaBridge thread. */
    public class JsBridge {
        @JavascriptInterface
        public String call(String method, String argStr) {
            int dot = method.lastIndexOf('.');
            Object api = mApis.get(dot < 0 ? "" : method.substring(0, dot));
            JSONObject args = argStr == null ? new JSONObject() : JSON.parseObject(argStr);
            final String callback = args.getString("_dscbstub");
            try {
                Method m = api.getClass().getMethod(method.substring(dot + 1), Object.class, CompletionHandler.class);
                m.invoke(api, args.get("data"), new CompletionHandler<String>() {
                    @Override
                    public void a(String value) {
                        reply(callback, value);
                    }

                    @Override
                    public void a() {
                        reply(callback, null);
                    }
                });
                return "{\"code\":0}";
            } catch (Exception e) {
                Log.e(TAG, "no handler for " + method, e);
                return "{\"code\":-1}";
            }
        }
    }

    private void reply(final String callback, final String value) {
        if (callback == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTuyaWebView.evaluateJavascript(callback + "(" + JSON.toJSONString(value) + ")", null);
            }
        });
    }
}
