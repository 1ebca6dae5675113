/*
 * Builds each request from ApiParams: an API name at version "1.0" plus posted fields. The
 * cloud-storage calls return cold Observables made by request, which runs the blocking syncRequest
 * inside subscribe. Nothing is sent until something subscribes, and each new subscription sends
 * the request again. The memory point and third-party calls instead hand their ApiParams to the
 * base class's async helpers, which answer a listener with the parsed list or value.
 */
package com.tuya.smart.camera.business;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.camera.bean.CloudPlatformPointsBean;
import com.tuya.smart.cmera.uiview.bean.ThirdControlBean;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Cloud calls of the camera screens: cloud storage (as Observables that make the request when
 * subscribed and fail with the cloud's error code as message), memory points and third-party
 * controls. The cloud stand-in answers them in CameraCloudApis.
 */
public class CameraBusiness extends Business {
    /**
     * Each request is sent under one of these names at version "1.0", so changing a constant
     * changes the API the call reaches.
     */
    public static final String API_CLOUD_STATUS = "camera.cloud.storage.status";
    public static final String API_CLOUD_DAYS = "camera.cloud.storage.days";
    public static final String API_CLOUD_SECRET = "camera.cloud.storage.secret";
    public static final String API_CLOUD_AUTHORITY = "camera.cloud.storage.authority";
    public static final String API_CLOUD_TIME_RANGE = "camera.cloud.storage.timerange";
    public static final String API_MEMORY_POINT_LIST = "camera.memory.point.list";
    public static final String API_MEMORY_POINT_RENAME = "camera.memory.point.rename";
    public static final String API_THIRD_CONTROL_LIST = "camera.third.control.list";

    /** The cloud-storage service of the device: {servedStatus: running|expire, ...}. */
    public Observable<JSONObject> queryCloudStorageServiced(String uuid, String productId) {
        ApiParams params = new ApiParams(API_CLOUD_STATUS, "1.0");
        params.putPostData("uuid", uuid);
        params.putPostData("productId", productId);
        // The answer is parsed as a JSONObject; a success that carries no body still ends in
        // onError, through request.
        return request(params, JSONObject.class);
    }

    /** The days with video in the time zone: [{uploadDay, currentStartDayTime, currentDayEndTime}]. */
    public Observable<JSONArray> queryCloudMediaCount(String devId, String timeZoneId) {
        ApiParams params = new ApiParams(API_CLOUD_DAYS, "1.0");
        params.putPostData("devId", devId);
        params.putPostData("timeZoneId", timeZoneId);
        // Parsed as a JSONArray, one element per day that has video.
        return request(params, JSONArray.class);
    }

    /** {encryptKey} of the device's videos. */
    public Observable<JSONObject> getCloudSecret(String devId) {
        ApiParams params = new ApiParams(API_CLOUD_SECRET, "1.0");
        params.putPostData("devId", devId);
        return request(params, JSONObject.class);
    }

    /** The credentials the player reads the videos with. */
    public Observable<JSONObject> getAuthorityGet(String devId) {
        ApiParams params = new ApiParams(API_CLOUD_AUTHORITY, "1.0");
        params.putPostData("devId", devId);
        return request(params, JSONObject.class);
    }

    /** A page of the clips between two times (seconds): {totalCount, datas: [{startTime, endTime}]}. */
    public Observable<JSONObject> getTimeRange(String devId, String startTime, String endTime, int offset, int limit) {
        ApiParams params = new ApiParams(API_CLOUD_TIME_RANGE, "1.0");
        params.putPostData("devId", devId);
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        // offset and limit are posted as ints while the two times go as strings, in whatever
        // format the caller passes them.
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        return request(params, JSONObject.class);
    }

    /**
     * Unlike the cloud-storage calls, this answers a listener directly with the points parsed as
     * CloudPlatformPointsBean, not through an Observable.
     */
    public void getMemoryPointList(String devId, ResultListener<ArrayList<CloudPlatformPointsBean>> listener) {
        ApiParams params = new ApiParams(API_MEMORY_POINT_LIST, "1.0");
        params.putPostData("devId", devId);
        asyncArrayList(params, CloudPlatformPointsBean.class, listener);
    }

    public void renameMemoryPoint(String mpId, String name, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(API_MEMORY_POINT_RENAME, "1.0");
        params.putPostData("mpId", mpId);
        params.putPostData("name", name);
        asyncRequest(params, Boolean.class, listener);
    }

    public void queryThirdControlList(ResultListener<ArrayList<ThirdControlBean>> listener) {
        // Posts no fields, only the API name and version.
        asyncArrayList(new ApiParams(API_THIRD_CONTROL_LIST, "1.0"), ThirdControlBean.class, listener);
    }

    /**
     * The subscribe body runs on whichever thread subscribes unless the caller adds subscribeOn,
     * and syncRequest blocks that thread until the answer arrives. Each subscription ends in
     * exactly one of two ways: a single onNext followed by onComplete, or onError.
     */
    private <T> Observable<T> request(final ApiParams params, final Class<T> clazz) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                BusinessResult<T> result = syncRequest(params, clazz);
                // A successful response without a parsed body counts as a failure too, so
                // subscribers never get a null item, which RxJava 2 does not allow as an onNext
                // value.
                if (result.getResponse().isSuccess() && result.getBizResult() != null) {
                    emitter.onNext(result.getBizResult());
                    emitter.onComplete();
                } else {
                    // The exception's message is the error code alone, so subscribers read the
                    // code back with getMessage().
                    emitter.onError(new Exception(result.getResponse().getErrorCode()));
                }
            }
        });
    }
}
