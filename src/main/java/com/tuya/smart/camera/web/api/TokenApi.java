/*
 * Bridge method getToken fetches a token through HybridBusiness and answers page script with a
 * JSON-serialized Response. On success it hands a cookie built from the token to the view before
 * replying, so a page that waits for the reply finds the cookie already set. Each outcome (request
 * failure, no result, or no token field) ends in exactly one handler.a call with a single string.
 */
package com.tuya.smart.camera.web.api;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.bean.Response;
import com.tuya.smart.camera.business.HybridBusiness;
import com.tuya.smart.camera.view.ITuyaHyBridBrowserView;

import wendu.dsbridge.CompletionHandler;

public class TokenApi {
    private static final String TAG = "TokenApi";

    private ITuyaHyBridBrowserView mView;

    public TokenApi(ITuyaHyBridBrowserView view) {
        mView = view;
    }

    /**
     * Built with the instance, before the constructor body runs, and reused for every getToken
     * call.
     */
    HybridBusiness hybridBusiness = new HybridBusiness();

    @JavascriptInterface
    public void getToken(Object msg, CompletionHandler<String> handler) {

        // msg is not read, and each call issues a fresh request.
        hybridBusiness.getToken(new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject apiResult, String apiVersion) {


                // A failed request maps to REQUEST_SERVER_FAIL; the two no-data cases below both
                // use REQUEST_SERVER_NO_DATA and differ only in their message.
                Response response = new Response();

                response.setErrorCode(Response.REQUEST_SERVER_FAIL);
                response.setErrorMsg("token request failed");
                handler.a(JSONObject.toJSONString(response));
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject apiResult, String apiVersion) {

                Response response = new Response();

                if (apiResult == null) {
                    response.setErrorCode(Response.REQUEST_SERVER_NO_DATA);
                    response.setErrorMsg("token is null");
                    handler.a(JSONObject.toJSONString(response));

                } else {
                    String token = apiResult.getString("token");
                    if (token != null) {
                        // The cookie pairs a fixed name with the token value, and the same token
                        // also goes into the data object of the reply.
                        String cookies = "tuya-token=" + token;
                        response.setSuccess(true);
                        JSONObject data = new JSONObject();
                        data.put("token", token);
                        response.setData(data);

                        mView.setCookie(cookies);
                        handler.a(JSONObject.toJSONString(response));
                    } else {
                        response.setErrorCode(Response.REQUEST_SERVER_NO_DATA);
                        response.setErrorMsg("token is empty");
                        handler.a(JSONObject.toJSONString(response));
                    }

                }
            }
        });


    }
}
