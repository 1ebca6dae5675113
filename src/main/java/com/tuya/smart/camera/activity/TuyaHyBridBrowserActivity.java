/*
 * Hosts a web page inside the JS-bridge browser base class and answers its bridge calls for the
 * title, top bar visibility and top bar colour. In onCreate it attaches session cookies to the
 * launch URL: area and country codes read synchronously from the logged-in user, and a token
 * fetched asynchronously from HybridBusiness. Every cookie is scoped to the URL passed in the
 * "Uri" extra, so that extra must be set when the activity is launched.
 */
package com.tuya.smart.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.business.HybridBusiness;
import com.tuya.smart.camera.view.ITuyaHyBridBrowserView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.jsbridge.BaseHyBridBrowserActivity;

import wendu.dsbridge.CompletionHandler;

public class TuyaHyBridBrowserActivity extends BaseHyBridBrowserActivity implements ITuyaHyBridBrowserView {
    private static final String TAG = "TuyaHyBridBrowserActivity";


    private Toolbar toolbar = null;

    /**
     * The URL goes under the "Uri" extra key, which setCookie later reads back to scope every
     * cookie.
     */
    public static Intent gotoTuyaBridBrowserActivity(Context context, String url) {
        Intent intent = new Intent(context, TuyaHyBridBrowserActivity.class);
        intent.putExtra("Uri", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToken();
        getAreaCode();
        toolbar = (Toolbar) findViewById(R.id.toolbar_top_view);
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow first walks back through the web view's history and leaves the page
                // only when there is no history left.
                if (!isFinishing() && mTuyaWebView.canGoBack()) {
                    mTuyaWebView.goBack();
                } else {
                    if (!isFinishing()) {
                        onBackPressed();
                    }
                }
            }
        });
    }

    private void getAreaCode() {
        // For example, a region code "EU" gives the cookie "tuya-area-code=EU", and the user's
        // phone code is sent as countryCode.
        String regionCode = TuyaHomeSdk.getUserInstance().getUser().getDomain().getRegionCode();
        String phoneCode = TuyaHomeSdk.getUserInstance().getUser().getPhoneCode();
        String areaCode = "tuya-area-code=" + regionCode;
        setCookie(areaCode);
        String countryCode = "countryCode=" + phoneCode;
        setCookie(countryCode);
    }

    private void getToken() {
        // The token arrives later than the two area cookies. A failed request, a null body or a
        // missing "token" field leaves no token cookie.
        HybridBusiness business = new HybridBusiness();
        business.getToken(new Business.ResultListener<JSONObject>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                if (jsonObject == null) return;
                String token = jsonObject.getString("token");
                if (token != null) {
                    String tyToken = "tuya-token=" + token;
                    setCookie(tyToken);
                }

            }

            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {

            }
        });
    }

    @Override
    public void startFinish() {

    }

    @Override
    protected boolean isShowTitle() {
        return true;
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    @Override
    public void setTopTitle(Object args) {
        // Expects args to serialise to a JSON object with a "title" field.
        JSONObject jsonObject = JSONObject.parseObject(args.toString());
        String title = jsonObject.getString("title");
        setTitle(title);
    }

    @Override
    public void hideTopBar() {
        // The layout change is posted with runOnUiThread because views may only be changed on the
        // main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(mTuyaWebView.getLayoutParams());
                flp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                flp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // A zero top margin starts the web view at the very top of its parent instead of
                // below the toolbar.
                flp.setMargins(0, 0, 0, 0);
                mTuyaWebView.setLayoutParams(flp);

            }
        });

    }

    @Override
    public void showTopBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The margin uses the toolbar's current measured height, which is 0 if the toolbar
                // has not been laid out yet.
                int toolbarHeight = toolbar.getHeight();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mTuyaWebView.getLayoutParams());
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.setMargins(0, toolbarHeight, 0, 0);
                mTuyaWebView.setLayoutParams(lp);

            }
        });

    }

    @Override
    public void apiRequest(Object args, CompletionHandler<String> handler) {

    }

    @Override
    public void topBarBgColor(Object args) {
        JSONObject jsonObject = JSONObject.parseObject(args.toString());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives red,
        // and it throws IllegalArgumentException for any string it cannot parse.
        int color = Color.parseColor(jsonObject.getString("color"));
        setToolBarColor(color);
    }

    @Override
    public void setCookie(String cookie) {
        // CookieManager stores each cookie against the launch URL's domain, so pages from other
        // hosts do not receive it.
        CookieManager.getInstance().setCookie(getIntent().getStringExtra("Uri"), cookie);
    }
}
