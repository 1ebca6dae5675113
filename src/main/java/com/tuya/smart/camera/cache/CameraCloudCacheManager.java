/*
 * Loads and caches a camera's cloud-storage state behind one shared instance: service status, the
 * days that have recordings, the encryption key, the authority JSON and one day's time ranges.
 * initCameraCloud zips four CameraBusiness queries and reduces them to one status code.
 * queryCloudMediaCount chains the day list, the key and the authority, and reports each step
 * separately. getTimeRange pages one day's ranges. Results land in fields that the getters expose,
 * and the day and range lists are held statically across instances; onDestroy empties them and
 * drops the instance so the next getInstance builds a fresh one.
 */
package com.tuya.smart.camera.cache;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.bean.CloudDayBean;
import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.camera.business.CameraBusiness;
import com.tuya.smart.cmera.uiview.bean.TimePieceBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import unnamed.TimeZoneIds;

/**
 * @Description: 云存处理类单例模式
 * 1、明确规定ErrorCode 返回值
 */
public class CameraCloudCacheManager {
    private static final String TAG = "CameraCloudCacheManager";
    //无数据
    public static final int NO_DATA = 0;
    //有数据
    public static final int DATA = 1;
    //无服务
    public static final int NO_SERVES = 10001;
    //有服务无数据
    public static final int SERVES_NO_CLOUD_DATA = 10002;
    //有服务有数据
    public static final int SERVES_DATA = 10003;
    //服务过期有数据
    public static final int EXPIRED_SERVES_DATA = 10004;
    //服务过期无数据
    public static final int EXPIRED_SERVES_NO_CLOUD_DATA = 10005;

    /**
     * Error messages matched against Throwable.getMessage() in initCameraCloud's error consumer,
     * which maps the first to ERROR_QUERY_CODE and the second to NO_SERVES.
     */
    public static final String ERROR_NO_SERVES = "100001";
    public static final String ERROR_QUERY = "100006";
    /**
     * Integer code reported when the key or authority is missing, when the key is empty, or when a
     * time-range query fails.
     */
    public static final int ERROR_QUERY_CODE = 10006;
    //加密字符串
    private String mEncryptKey;
    /**
     * Authority response turned back into JSON text; both initCameraCloud and queryCloudMediaCount
     * write it, so it holds whichever finished last.
     */
    private String mAuthorityJson;
    private CameraBusiness mCameraBusiness;
    /**
     * Static, so these lists outlive any one instance. A load replaces the field with a new list,
     * so a list taken earlier from a getter keeps what it held.
     */
    private static List<CloudDayBean> mDayBeanList = new ArrayList<>();
    private static List<TimeRangeBean> mTimeRangeList = new ArrayList<>();
    private static List<TimePieceBean> mTimePieceList = new ArrayList<>();
    private volatile static CameraCloudCacheManager cacheManager;
    /**
     * Raw status string from the service query; getCloudServiced compares it to "running" and
     * "expire", so "unServed", null or any other value counts as no service.
     */
    private String servedStatus;
    /**
     * Last result code, shared by every stream of this instance; the zipper sets it before failing
     * so that the error consumer can report it.
     */
    private int code;

    /**
     * Private, so instances come only from getInstance; each new instance gets its own
     * CameraBusiness.
     */
    private CameraCloudCacheManager() {
        mCameraBusiness = new CameraBusiness();

    }

    /**
     * Double-checked locking on the volatile field creates one instance, and after onDestroy nulls
     * it the next call creates another. The global RxJava error handler is installed again on
     * every call, not only the first.
     */
    public static CameraCloudCacheManager getInstance() {
        if (cacheManager == null) {
            synchronized (CameraCloudCacheManager.class) {
                if (cacheManager == null) {
                    cacheManager = new CameraCloudCacheManager();
                }
            }
        }
        // Handles errors RxJava could not deliver: a cause wrapped in UndeliverableException is
        // unwrapped, IO and interrupt errors are dropped, NullPointerException,
        // IllegalArgumentException and IllegalStateException go to the current thread's uncaught
        // handler, and any other type is silently ignored.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (throwable instanceof UndeliverableException) {
                    throwable = throwable.getCause();
                }
                if ((throwable instanceof IOException)) {
                    return;
                }
                if (throwable instanceof InterruptedException) {
                    return;
                }
                if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
                if (throwable instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
            }
        });
        return cacheManager;
    }

    /**
     * 获取最新一天的数据
     * 时间升序排列，最后一天就是最新的
     */
    public CloudDayBean getLastCloudDay() {
        // Reads the static list from the last load; returns null before any load, after an empty
        // result or after onDestroy.
        if (mDayBeanList.size() > 0) {
            return mDayBeanList.get(mDayBeanList.size() - 1);
        }
        return null;
    }

    /**
     * 初始化云存页面
     */
    @SuppressLint("CheckResult")
    public void initCameraCloud(DeviceBean deviceBean, ICloudCacheManagerCallback callback) {
        // A null device returns without touching the callback, so the caller gets neither
        // onSuccess nor onError.
        if (deviceBean == null) {
            return;
        }
        // zip waits for one item from each of the four queries (service status, days with
        // recordings in the default time zone, secret, authority) before running the checks below;
        // if any query fails, the zipper never runs and the error consumer gets that failure.
        Observable.zip(mCameraBusiness.queryCloudStorageServiced(deviceBean.getUuid(), deviceBean.getProductId()),
                mCameraBusiness.queryCloudMediaCount(deviceBean.getDevId(), TimeZone.getDefault().getID()),
                mCameraBusiness.getCloudSecret(deviceBean.getDevId()),
                mCameraBusiness.getAuthorityGet(deviceBean.getDevId()),
                new Function4<JSONObject, JSONArray, JSONObject, JSONObject, Object>() {
                    @Override
                    public Object apply(JSONObject servedStorage, JSONArray days, JSONObject secret, JSONObject authority) throws Exception {
                        Log.d(TAG, " o " + servedStorage);
                        // Checks run in a fixed order and the first missing piece decides the
                        // code: no service, then no days, then no key, then no authority.
                        // Returning null makes RxJava 2 fail the stream with a
                        // NullPointerException, so the error consumer reports the code set here.
                        if (servedStorage == null) {
                            code = NO_SERVES;
                            return null;
                        }
                        if (servedStorage.size() == 0) {
                            servedStatus = "unServed";
                            code = NO_SERVES;
                            return null;
                        }
                        // Stored before the day check because getCloudServiced reads it to pick
                        // the code, e.g. "expire" with no days gives EXPIRED_SERVES_NO_CLOUD_DATA
                        // (10005).
                        servedStatus = servedStorage.getString("servedStatus");
                        if (days == null) {
                            //获取云存数据失败
                            code = getCloudServiced(NO_DATA);
                            return null;
                        }
                        // Replaces the static list rather than filling it, then sorts it with
                        // CloudDayBean's own ordering.
                        mDayBeanList = JSONArray.parseArray(days.toJSONString(), CloudDayBean.class);
                        if (mDayBeanList != null && mDayBeanList.size() > 0) {
                            Collections.sort(mDayBeanList);
                        } else {
                            //该用户该设备无数据
                            code = getCloudServiced(NO_DATA);
                            return null;
                        }
                        //获取加密秘钥
                        if (secret == null) {
                            //获取SecretKey 失败
                            code = ERROR_QUERY_CODE;
                            return null;
                        }
                        mEncryptKey = secret.getString("encryptKey");
                        if (TextUtils.isEmpty(mEncryptKey)) {
                            //获取SecretKey 失败
                            code = ERROR_QUERY_CODE;
                            return null;
                        }
                        if (authority == null) {
                            //获取AuthorityGet 失败
                            code = ERROR_QUERY_CODE;
                            return null;
                        }
                        mAuthorityJson = authority.toJSONString();
                        // An empty string, not null, is the success marker; the success consumer
                        // only logs the value.
                        return "";
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The work runs on a new thread, and observeOn delivers both consumers on
                        // the Android main thread. Reaching here means all four checks passed, so
                        // the code is recomputed with DATA, e.g. "running" gives SERVES_DATA
                        // (10003).
                        Log.d(TAG, " o " + o);
                        code = getCloudServiced(DATA);
                        callback.onSuccess(code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, " o " + throwable.getMessage());
                        // A message matching one of the two error constants overrides the code;
                        // any other failure, including the null-return failure above, keeps the
                        // code the zipper set last.
                        if (ERROR_QUERY.equals(throwable.getMessage())) {
                            code = ERROR_QUERY_CODE;
                        } else if (ERROR_NO_SERVES.equals(throwable.getMessage())) {
                            code = NO_SERVES;
                        }
                        callback.onError(code);
                    }
                });
    }

    /**
     * 查询有视频的天,带时区
     */
    @SuppressLint("CheckResult")
    public void queryCloudMediaCount(String devId, String timezoneId, final ICloudCacheManagerCallback callback) {
        // The timezone id is first passed through TimeZoneIds.canonicalId. Steps run one after
        // another: days, then secret, then authority, each handed to its callback as soon as it
        // arrives; there is no observeOn, so callbacks are not moved to the main thread.
        mCameraBusiness.queryCloudMediaCount(devId, TimeZoneIds.canonicalId(timezoneId))
                .subscribeOn(Schedulers.newThread())
                .concatMap(new Function<JSONArray, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull JSONArray o) throws Exception {
                        // Replaces the static day list; the secret is requested only when at least
                        // one day came back.
                        mDayBeanList = JSONArray.parseArray(o.toJSONString(), CloudDayBean.class);
                        if (mDayBeanList != null && mDayBeanList.size() > 0) {
                            Collections.sort(mDayBeanList);
                            callback.getCloudDayList(mDayBeanList);
                            return mCameraBusiness.getCloudSecret(devId);
                        } else {
                            // No days: the empty list is the answer, and there is no key to fetch.
                            callback.getCloudDayList(mDayBeanList);
                            // empty() completes the chain, so the getCloudSecret and
                            // getAuthorityGet callbacks are not called and the final subscriber
                            // receives nothing.
                            return Observable.empty();
                        }
                    }
                }).concatMap(new Function<Object, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Object o) throws Exception {
                L.d(TAG, "o  flatMap +++++" + o);
                // Stores the key before the callback, so getEncryptKey already returns it inside
                // getCloudSecret.
                mEncryptKey = ((JSONObject) o).getString("encryptKey");
                callback.getCloudSecret(mEncryptKey);
                return mCameraBusiness.getAuthorityGet(devId);
            }
        }).onErrorReturn(new Function<Object, Object>() {
            @Override
            public Object apply(@NonNull Object o) throws Exception {
                // A failure from any earlier step is turned into a single ordinary item that is
                // passed on to the subscriber.
                L.d(TAG, "o  onErrorReturn +++++" + o);
                return "Error Return";
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                L.d(TAG, "o  +++++" + o);
                // The authority is stored as JSON text before the callback, in the same form
                // initCameraCloud stores.
                mAuthorityJson = ((JSONObject) o).toJSONString();
                callback.getAuthorityGet(mAuthorityJson);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                L.d(TAG, "  Throwable   ++ ++++" + throwable);
                // Reports the fixed code 10000, not one of the named constants.
                callback.onError(10000);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void getTimeRange(CloudDayBean cloudday, String devId, int offset, int limit, final ICloudCacheManagerCallback callback) {
        // Requests one page (offset, limit) of ranges between the day's start and end times;
        // observeOn(io) delivers results on an IO thread, not the main thread.
        mCameraBusiness.getTimeRange(devId, String.valueOf(cloudday.getCurrentStartDayTime()), String.valueOf(cloudday.getCurrentDayEndTime()), offset, limit)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(@NonNull JSONObject o) throws Exception {
                        L.d(TAG, "o  getTimeRange +++++ " + o);
                        // totalCount decides the branch: e.g. 0 sets a new empty list and 3 parses
                        // the "datas" array; either way the static field is replaced and passed to
                        // the callback.
                        int total = o.getInteger("totalCount");
                        if (total > 0) {
                            mTimeRangeList = JSONArray.parseArray(o.getJSONArray("datas").toJSONString(), TimeRangeBean.class);
                            callback.getTimeRange(mTimeRangeList);
                        } else {
                            mTimeRangeList = new ArrayList<>();
                            callback.getTimeRange(mTimeRangeList);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any query or parse failure is reported as ERROR_QUERY_CODE.
                        callback.onError(ERROR_QUERY_CODE);
                    }
                });
    }

    /**
     * Returns the live static list, which the next getTimeRange replaces and onDestroy empties.
     */
    public List<TimeRangeBean> getmTimeRangeList() {
        return mTimeRangeList;
    }

    /**
     * clear() empties the current list objects, so lists that callers got from the getters empty
     * too, unlike a load, which swaps in a new list. Nulling the instance makes getInstance build
     * a new manager with a new CameraBusiness, while the static lists stay shared.
     */
    public void onDestroy() {
        mCameraBusiness.onDestroy();
        mDayBeanList.clear();
        mTimeRangeList.clear();
        mTimePieceList.clear();
        cacheManager = null;
    }

    public String getEncryptKey() {
        return mEncryptKey;
    }

    public String getAuthorityJson() {
        return mAuthorityJson;
    }

    public List<CloudDayBean> getDayBeanList() {
        return mDayBeanList;
    }

    /**
     * 获取云服务状态
     *
     * @param code 有无数据
     */
    private int getCloudServiced(int code) {
        // Maps a service status and a data flag to a code: "running" gives 10003 with DATA and
        // 10002 with NO_DATA, "expire" gives 10004 or 10005, and any other status, null included,
        // gives NO_SERVES whatever the flag.
        if ("running".equals(servedStatus)) {
            return code == DATA ? SERVES_DATA : SERVES_NO_CLOUD_DATA;
        } else if ("expire".equals(servedStatus)) {
            return code == DATA ? EXPIRED_SERVES_DATA : EXPIRED_SERVES_NO_CLOUD_DATA;
        } else {
            return NO_SERVES;
        }
    }

    /**
     * Callbacks for all three loads: initCameraCloud uses onSuccess and onError;
     * queryCloudMediaCount calls getCloudDayList, getCloudSecret and getAuthorityGet in that
     * order, plus onError; getTimeRange uses getTimeRange and onError.
     */
    public interface ICloudCacheManagerCallback {

        void getAuthorityGet(String authorityJson);

        void getCloudSecret(String encryptKey);

        void getCloudDayList(List<CloudDayBean> dayList);

        void getTimeRange(List<TimeRangeBean> timeRangeList);

        void getCloudServiced(String servedStatus);

        void onSuccess(int code);

        void onError(int code);

    }
}
