/*
 * Turns each endpoint method into one call(). The path is resolved against baseUrl, the non-null
 * arguments become query parameters, the shared client runs the request, and the reply's code, msg
 * and data are copied into a new ApiResponse. Endpoints that name no bean get data as fastjson
 * built it, so their callers receive a raw ApiResponse and cast.
 */
package com.hzy.tvmao.model.legacy.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hzy.tvmao.utils.LogUtil;
import com.kookong.app.data.CountryList;
import com.kookong.app.data.LineupList;
import com.kookong.app.data.ProgramData;
import com.kookong.app.data.ProgramDetailData;
import com.kookong.app.data.RcTestRemoteKeyListV3;
import com.kookong.app.data.SearchDataList;
import com.kookong.app.data.api.LineupData;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the IR / TV-guide server. Each call is one blocking GET (callers run it off the main
 * thread) whose JSON reply {code, msg, data} is parsed with fastjson; data is parsed into the
 * given bean, or left as fastjson's JSON object when the call names none. A failed call (server
 * not reached, HTTP error, bad reply) returns null.
 */
public class ApiClient {

    /**
     * Read once when the class loads: the system property "tvmao.api.url" wins, otherwise the
     * local default is used, and setBaseUrl replaces it for every later call.
     */
    private static String baseUrl = System.getProperty("tvmao.api.url", "http://localhost:8765/");

    /**
     * One client is shared by all calls so its connections are pooled; a connect over 10 s or a
     * read stalled over 20 s throws, which call() turns into null.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * Sets the server's address, e.g. "http://localhost:8765/".
     */
    public static void setBaseUrl(String url) {
        // Paths are resolved against this address, so the trailing slash matters: a base ending in
        // "/api" loses that segment, while one ending in "/api/" keeps it and yields
        // ".../api/brand/list".
        baseUrl = url;
    }

    public static ApiResponse getBrandList(String type, String keyword) {
        // No bean type here, so data is whatever fastjson built (JSONObject, JSONArray or a plain
        // value).
        return call("brand/list", null, "type", type, "keyword", keyword);
    }

    public static ApiResponse<CountryList> getCountryList() {
        return call("country/list", CountryList.class);
    }

    public static ApiResponse<LineupList> getLineupList(int countryId, int cableType) {
        return call("lineup/list", LineupList.class, "countryId", countryId, "cableType", cableType);
    }

    public static ApiResponse<LineupData> getLineupData(int countryId, int lineupId) {
        return call("lineup/data", LineupData.class, "countryId", countryId, "lineupId", lineupId);
    }

    public static ApiResponse getChannelById(int channelId) {
        return call("channel/get", null, "channelId", channelId);
    }

    public static ApiResponse getChannelDetail(int channelId) {
        return call("channel/detail", null, "channelId", channelId);
    }

    public static ApiResponse searchChannels(String keyword, int type) {
        return call("channel/search", null, "keyword", keyword, "type", type);
    }

    public static ApiResponse getChannelData(String brandId, String modelId, String keyName) {
        return call("channel/data", null, "brandId", brandId, "modelId", modelId, "keyName", keyName);
    }

    /**
     * @param channelStr the channels to search in, "channelId|isHd[|countryId]," each
     */
    public static ApiResponse<SearchDataList> searchByChannels(String keyword, String channelStr) {
        // addQueryParameter encodes the value itself, so channelStr is passed with its "|" and ","
        // separators raw.
        return call("program/search", SearchDataList.class, "keyword", keyword, "channels", channelStr);
    }

    public static ApiResponse<ProgramDetailData> getProgramDetail(String id, short type) {
        return call("program/detail", ProgramDetailData.class, "id", id, "type", type);
    }

    /**
     * @param time  a day "yyyy-MM-dd" or a prefix of a start time "yyyy-MM-dd HH:mm"
     * @param isHd  "0" or "1" for one version of the channel, null for both
     */
    public static ApiResponse<ProgramData> getPrograms(String channelId, String time, String isHd) {
        // A null isHd drops the parameter from the URL rather than sending "null", which is how
        // both versions are asked for.
        return call("program/list", ProgramData.class, "channelId", channelId, "time", time, "isHd", isHd);
    }

    public static ApiResponse getIrCodeList(int brandId, int modelId) {
        return call("ir/list", null, "brandId", brandId, "modelId", modelId);
    }

    public static ApiResponse getDefaultIrList(int brandId, int count) {
        return call("ir/default", null, "brandId", brandId, "count", count);
    }

    public static ApiResponse searchIr(String keyword, int type, String brandName, boolean isRelase, boolean fullMatch) {
        return call("ir/search", null, "keyword", keyword, "type", type, "brandName", brandName,
                "isRelase", isRelase, "fullMatch", fullMatch);
    }

    public static ApiResponse getTestIrCodeList(int brandId, int modelId, String remoteName) {
        return call("ir/test", null, "brandId", brandId, "modelId", modelId, "remoteName", remoteName);
    }

    public static ApiResponse getIrData(int brandId, int modelId, int remoteId, int keyId, String keyName) {
        return call("ir/data", null, "brandId", brandId, "modelId", modelId, "remoteId", remoteId,
                "keyId", keyId, "keyName", keyName);
    }

    public static ApiResponse<RcTestRemoteKeyListV3> getTestRemoteKeys(String brandId, String modelId, String keyName) {
        return call("remote/testkeys", RcTestRemoteKeyListV3.class, "brandId", brandId, "modelId", modelId, "keyName", keyName);
    }

    /**
     * @param params name, value, name, value ...; null values are left out
     */
    @SuppressWarnings("unchecked")
    private static <T> ApiResponse<T> call(String path, Class<T> type, Object... params) {
        // baseUrl must be an http or https URL: HttpUrl.parse gives null otherwise, and this line
        // runs before the try, so it throws instead of returning null.
        HttpUrl.Builder url = HttpUrl.parse(baseUrl).resolve(path).newBuilder();
        // params must come in name/value pairs with String names; an odd count reads past the end
        // at params[i + 1] and throws before any request is sent.
        for (int i = 0; i < params.length; i += 2) {
            // Values are turned into text with String.valueOf, e.g. int 5 gives "5" and true gives
            // "true".
            if (params[i + 1] != null) url.addQueryParameter((String) params[i], String.valueOf(params[i + 1]));
        }
        Request request = new Request.Builder().url(url.build()).build();
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status ends here with null, logged at debug level, and the body is never
            // read.
            if (!response.isSuccessful()) {
                LogUtil.d(path + " answered HTTP " + response.code());
                return null;
            }
            JSONObject json = JSON.parseObject(response.body().string());
            ApiResponse<T> res = new ApiResponse<T>();
            // getIntValue gives 0 when code is absent, so such a reply reads as a failure to
            // callers testing for 1.
            res.code = json.getIntValue("code");
            res.msg = json.getString("msg");
            // Without a type, the unchecked cast cannot fail because T is erased. With one,
            // fastjson maps data onto that class, and a missing data gives null.
            res.data = type == null ? (T) json.get("data") : json.getObject("data", type);
            return res;
        } catch (Exception e) {
            LogUtil.e(path + " failed", e);
            return null;
        }
    }
}
