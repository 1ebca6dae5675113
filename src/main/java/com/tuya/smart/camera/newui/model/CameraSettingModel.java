/*
 * Builds the camera settings screen's list of function entries for one device, turns them into
 * displayable rows, and routes row clicks, switches and device actions (rename, restart, remove,
 * PIR, firmware check) to the camera or to network calls. The constructor builds the entry list
 * once, and the third-party control query rebuilds it in its reply and asks the screen to refresh
 * with MSG_UPDATE_LIST. getListShowData then filters that list against the current sleep state on
 * every call. Results of asynchronous work reach the screen only as handler messages, and
 * onDestroy clears the share business object that the query reply checks before touching state.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ShareInfoBean;
import com.tuya.smart.camera.business.CameraBusiness;
import com.tuya.smart.camera.business.PanelShareBusiness;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.PIRMode;
import com.tuya.smart.camera.newui.func.FuncBaseFirmWareInfo;
import com.tuya.smart.camera.newui.func.FuncBaseMotionMonitor;
import com.tuya.smart.camera.newui.func.FuncBaseSetting;
import com.tuya.smart.camera.newui.func.FuncBaseSoundCheck;
import com.tuya.smart.camera.newui.func.FuncBellChime;
import com.tuya.smart.camera.newui.func.FuncDevElectric;
import com.tuya.smart.camera.newui.func.FuncDevFrom;
import com.tuya.smart.camera.newui.func.FuncDevInfo;
import com.tuya.smart.camera.newui.func.FuncDevLocation;
import com.tuya.smart.camera.newui.func.FuncDevShareRemove;
import com.tuya.smart.camera.newui.func.FuncDeviceSleepSwitch;
import com.tuya.smart.camera.newui.func.FuncDoorBellRingSetting;
import com.tuya.smart.camera.newui.func.FuncEcho;
import com.tuya.smart.camera.newui.func.FuncFeedback;
import com.tuya.smart.camera.newui.func.FuncModifyDevName;
import com.tuya.smart.camera.newui.func.FuncOtherSupport;
import com.tuya.smart.camera.newui.func.FuncPIRSetting;
import com.tuya.smart.camera.newui.func.FuncRemoveDev;
import com.tuya.smart.camera.newui.func.FuncRestartDev;
import com.tuya.smart.camera.newui.func.FuncSDSetting;
import com.tuya.smart.camera.newui.func.FuncShare;
import com.tuya.smart.camera.newui.func.FuncTitle;
import com.tuya.smart.camera.newui.func.FuncVideoCloudStore;
import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.cmera.uiview.bean.ThirdControlBean;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.BlankDisplayableItem;

public class CameraSettingModel extends BaseCameraModel implements ICameraSettingModel {

    /**
     * Rows handed to the adapter; cleared and refilled in place on each getListShowData call, so
     * the caller gets the same list object across refreshes.
     */
    private List<IDisplayableItem> mShowData = new ArrayList<>();
    /**
     * Every function entry for this device in display order, including entries whose isSupport is
     * false; cleared and refilled by initAllFuncList.
     */
    private List<ICameraFunc> mAllFuncList = new ArrayList<>();
    /**
     * PIR mode picked by the user but not yet sent; null means nothing was picked, which
     * publishPIR reports as MSG_PIR_NOCHANGE.
     */
    private PIRMode mPIRMode = null;
    /**
     * Third-party control options whose attribute bit is set on this device; filled only by the
     * query reply and read when building the own-device list.
     */
    private ArrayList<ThirdControlBean> mThirdSupportList = new ArrayList<>();
    private AbsDeviceService mAbsDeviceService;

    /**
     * Handler message codes sent to the screen; MSG_TITLE is passed as the code of header entries
     * and of the third-party entry.
     */
    public static final int MSG_REMOVE_SUCC = 1200;
    public static final int MSG_REMOVE_FAIL = 1201;
    public static final int MSG_PIR_NOCHANGE = 1202;
    public static final int MSG_UPDATE_LIST = 1203;
    public static final int MSG_RENAME_SUCC = 1204;
    public static final int MSG_RENAME_FAIL = 1205;
    public static final int MSG_CLICK_RENAME = 1206;
    public static final int MSG_CLICK_SHARE = 1207;
    public static final int MSG_CLICK_DEV_INFO = 1208;
    public static final int MSG_CLICK_ECHO = 1209;
    public static final int MSG_CLICK_BASE = 1210;
    public static final int MSG_CLICK_MOTION_MONITOR = 1211;
    public static final int MSG_CLICK_SD_STORAGE = 1213;
    public static final int MSG_CLICK_FEEDBACK = 1214;
    public static final int MSG_CLICK_FIRMWARE_UGRADE = 1215;
    public static final int MSG_CLICK_REMOVE = 1216;
    public static final int MSG_CLICK_REMOVE_SHARE = 1217;
    public static final int MSG_CLICK_SOUND_CHECK = 1218;
    public static final int MSG_CLICK_ELECTRIC = 1219;
    public static final int MSG_CLICK_PIR = 1220;
    public static final int MSG_CLICK_DOOR_BELL_RING = 1221;
    public static final int MSG_CLICK_VIDEO_CLOUD_STORE = 1223;
    public static final int MSG_CLICK_RESTART = 1225;
    public static final int MSG_CLICK_CHIME = 1226;
    public static final int MSG_CLICK_DEVICE_SWITCH = 1227;
    public static final int MSG_CLICK_DEVICE_POSITION = 1228;
    public static final int MSG_TITLE = -1;
    private static final String TAG = "CameraSettingMode";
    private PanelShareBusiness mShareBusiness;

    /**
     * True only when the product's UI info type is exactly "RN"; it sends an own device into the
     * sectioned layout branch of initAllFuncList.
     */
    private boolean isRN;

    public CameraSettingModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        mShareBusiness = new PanelShareBusiness();
        // Each step of the chain is checked because product or UI info may be absent, in which
        // case isRN stays false.
        if (mDeviceBean != null
                && mDeviceBean.getProductBean() != null
                && mDeviceBean.getProductBean().getUiInfo() != null) {
            isRN = "RN".equals(mDeviceBean.getProductBean().getUiInfo().getType());
        }
        // Looked up from the app service registry; the remove callbacks check it for null before
        // notifying it.
        if (mAbsDeviceService == null) {
            mAbsDeviceService = (AbsDeviceService)
                    AppServices.getInstance().getService(AbsDeviceService.class.getName());
        }
        // initAllFuncList runs here and again in the query's reply, so the third-party entry shows
        // up only once that reply has filled mThirdSupportList.
        getThirdSupportList();
        initAllFuncList();
    }

    private void getThirdSupportList() {
        new CameraBusiness().queryThirdControlList(new Business.ResultListener<ArrayList<ThirdControlBean>>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ThirdControlBean> thirdControlBeans, String s) {
                // A reply that comes after onDestroy finds the screen gone.
                if (mShareBusiness == null) {
                    return;
                }
                if (thirdControlBeans != null && thirdControlBeans.size() > 0) {
                    for (ThirdControlBean bean : thirdControlBeans) {
                        if (mDeviceBean != null) {
                            // Each bean names a bit position in the device attribute mask; for
                            // example attributeSign 3 tests the bit with value 8 (1 << 3), and the
                            // bean is kept only when that bit is set.
                            if ((mDeviceBean.getAttribute() & (1 << bean.getAttributeSign())) != 0) {
                                mThirdSupportList.add(bean);
                            }
                        }
                    }
                }
                // Rebuilding from scratch picks up the new third-party entry, and MSG_UPDATE_LIST
                // makes the screen reload its rows.
                initAllFuncList();
                mHandler.sendEmptyMessage(MSG_UPDATE_LIST);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ThirdControlBean> thirdControlBeans, String s) {

            }
        });
    }

    @Override
    public String getDeviceName() {
        return mDeviceBean.getName();
    }

    /**
     * The order of the add calls is the order of rows on screen. Shared devices get a fixed short
     * list plus a request for the sharer's name; own devices get name, location and info, then one
     * of two device-type layouts, then the other-functions section. Clearing first means a second
     * call replaces the list instead of appending to it.
     */
    private void initAllFuncList() {
        mAllFuncList.clear();
        if (mDeviceBean == null) {
            return;
        }
        if (mDeviceBean.getIsShare()) {//分享的设备
            // 设备来自
            mAllFuncList.add(new FuncDevFrom());
            // 设备信息
            mAllFuncList.add(new FuncDevInfo(MSG_CLICK_DEV_INFO));
            // 回声
            mAllFuncList.add(new FuncEcho(MSG_CLICK_ECHO, mDeviceBean));
            // 基本设置
            mAllFuncList.add(new FuncBaseSetting(mTuyaSmartCamera, MSG_CLICK_BASE));
            // 反馈
            mAllFuncList.add(new FuncFeedback(MSG_CLICK_FEEDBACK));
            //移除设备
            mAllFuncList.add(new FuncDevShareRemove(MSG_CLICK_REMOVE_SHARE));

            // The sharer's name is written into the FuncDevFrom entry by updateShareFrom when the
            // reply succeeds; a failure leaves that entry as it was.
            mShareBusiness.getShareDevFromInfo(getDevId(), new Business.ResultListener<ShareInfoBean>() {
                @Override
                public void onSuccess(BusinessResponse businessResponse, ShareInfoBean shareInfoBean, String s) {
                    updateShareFrom(shareInfoBean);
                }

                @Override
                public void onFailure(BusinessResponse businessResponse, ShareInfoBean shareInfoBean, String s) {

                }
            });
        } else {//自己的设备

            // 设备名称
            mAllFuncList.add(new FuncModifyDevName(mDeviceBean, MSG_CLICK_RENAME));

            //实时定位
            mAllFuncList.add(new FuncDevLocation(MSG_CLICK_DEVICE_POSITION));

            //设备信息
            mAllFuncList.add(new FuncDevInfo(MSG_CLICK_DEV_INFO));

            // A device whose UI name is none of the three listed and that is not RN gets extra
            // rows only when its UI name is TOSEECamera and it is online; otherwise it goes
            // straight to the other-functions section. Listed UI names and RN devices get the
            // sectioned layout, but only while online.
            if (!"commonCamera2".equals(mDeviceBean.getUiName())
                    && !"commonCamera".equals(mDeviceBean.getUiName())
                    && !"CameraPbList".equals(mDeviceBean.getUiName())
                    && !isRN) {
                if ("TOSEECamera".equals(mDeviceBean.getUiName())
                        && mDeviceBean.getIsOnline()) {


                    //电池设置
                    mAllFuncList.add(new FuncDevElectric(mTuyaSmartCamera, MSG_CLICK_ELECTRIC));

                    // 基本设置
                    mAllFuncList.add(new FuncBaseSetting(mTuyaSmartCamera, MSG_CLICK_BASE));

                    //移动侦测灵敏度
                    mAllFuncList.add(new FuncPIRSetting(MSG_CLICK_PIR, mTuyaSmartCamera));

                    //声音侦测
                    mAllFuncList.add(new FuncBaseSoundCheck(mTuyaSmartCamera));

                    //移动侦测
                    mAllFuncList.add(new FuncBaseMotionMonitor(MSG_CLICK_MOTION_MONITOR, mTuyaSmartCamera));

                    // SD存储卡
                    mAllFuncList.add(new FuncSDSetting(MSG_CLICK_SD_STORAGE, mTuyaSmartCamera));

                    mAllFuncList.add(new FuncDoorBellRingSetting(MSG_CLICK_DOOR_BELL_RING, mTuyaSmartCamera));
                }
            } else if (mDeviceBean.getIsOnline()) {

                //第三方控制
                if (mThirdSupportList != null && mThirdSupportList.size() > 0) {
                    // Added only when at least one third-party option matched the attribute mask,
                    // so it is absent from the list built in the constructor.
                    mAllFuncList.add(new FuncOtherSupport(MSG_TITLE, mThirdSupportList));
                }

                FuncTitle funcTitle = new FuncTitle(MSG_TITLE);
                funcTitle.setNameResId(R.string.ipc_settings_page_basic_function_txt);
                mAllFuncList.add(funcTitle);

                //休眠开关
                mAllFuncList.add(new FuncDeviceSleepSwitch(mTuyaSmartCamera, MSG_CLICK_DEVICE_SWITCH));

                // 基本设置
                mAllFuncList.add(new FuncBaseSetting(mTuyaSmartCamera, MSG_CLICK_BASE));

                //门铃按钮呼叫
                mAllFuncList.add(new FuncDoorBellRingSetting(MSG_CLICK_DOOR_BELL_RING, mTuyaSmartCamera));

                //门铃选项
                mAllFuncList.add(new FuncBellChime(mTuyaSmartCamera, MSG_CLICK_CHIME));

                //电池设置
                mAllFuncList.add(new FuncDevElectric(mTuyaSmartCamera, MSG_CLICK_ELECTRIC));


                funcTitle = new FuncTitle(MSG_TITLE);
                funcTitle.setNameResId(R.string.ipc_settings_page_motion_detected_txt);
                // The motion section header is hidden when the camera supports neither motion
                // monitoring nor PIR.
                funcTitle.setSupport(mTuyaSmartCamera.isSupportMotionMonitor() || mTuyaSmartCamera.isSupportPIR());
                mAllFuncList.add(funcTitle);

                //移动侦测
                mAllFuncList.add(new FuncBaseMotionMonitor(MSG_CLICK_MOTION_MONITOR, mTuyaSmartCamera));

                //移动侦测灵敏度
                mAllFuncList.add(new FuncPIRSetting(MSG_CLICK_PIR, mTuyaSmartCamera));

                // SD存储卡
                mAllFuncList.add(new FuncSDSetting(MSG_CLICK_SD_STORAGE, mTuyaSmartCamera));

                //云录影
                mAllFuncList.add(new FuncVideoCloudStore(MSG_CLICK_VIDEO_CLOUD_STORE, mTuyaSmartCamera));
            }

            //其他功能标题
            FuncTitle funcTitle = new FuncTitle(MSG_TITLE);
            // Forced on because the share, feedback and remove rows beneath it are added for every
            // own device.
            funcTitle.setSupport(true);
            funcTitle.setNameResId(R.string.ipc_settings_page_other_function_txt);
            mAllFuncList.add(funcTitle);
            //分享
            mAllFuncList.add(new FuncShare(MSG_CLICK_SHARE));

            // 反馈
            mAllFuncList.add(new FuncFeedback(MSG_CLICK_FEEDBACK));
            //版本
            if (mDeviceBean.getIsOnline()) {
                // The firmware row is added only for online devices, while remove and restart are
                // added regardless of online state.
                mAllFuncList.add(new FuncBaseFirmWareInfo(1025, mTuyaSmartCamera));
            }
            //移除设备
            mAllFuncList.add(new FuncRemoveDev(MSG_CLICK_REMOVE));

            //重启设备
            mAllFuncList.add(new FuncRestartDev(MSG_CLICK_RESTART, mTuyaSmartCamera));
        }
    }

    /**
     * Writes the sharer's name into the first FuncDevFrom entry and stops after one list refresh;
     * if the list holds no such entry, no message is sent.
     */
    private void updateShareFrom(ShareInfoBean shareInfoBean) {
        for (ICameraFunc iCameraFunc : mAllFuncList) {
            if (iCameraFunc instanceof FuncDevFrom) {
                ((FuncDevFrom) iCameraFunc).setShareFrom(shareInfoBean.getShareName());
                mHandler.sendEmptyMessage(MSG_UPDATE_LIST);
                return;
            }
        }
    }

    /**
     * Rebuilds the adapter rows: a blank spacer first, then the rows of each supported entry in
     * list order. While the camera supports sleep and sleep is on, only the entry types listed
     * below pass, so rows such as base settings, SD card or share are dropped until a SLEEP
     * notification triggers a reload with sleep off.
     */
    private void initShowData() {
        mShowData.clear();

        mShowData.add(new BlankDisplayableItem());

        for (ICameraFunc iCameraFunc : mAllFuncList) {
            if (iCameraFunc.isSupport()) {
                // while the device sleeps only these items are shown
                if (mTuyaSmartCamera.isSupportSleep() && mTuyaSmartCamera.isSleepOpen() && !(
                        (iCameraFunc instanceof FuncTitle)
                                || (iCameraFunc instanceof FuncRemoveDev)
                                || (iCameraFunc instanceof FuncRestartDev)
                                || (iCameraFunc instanceof FuncModifyDevName)
                                || (iCameraFunc instanceof FuncDevLocation)
                                || (iCameraFunc instanceof FuncDevInfo)
                                || (iCameraFunc instanceof FuncVideoCloudStore)
                                || (iCameraFunc instanceof FuncOtherSupport)
                                || (iCameraFunc instanceof FuncFeedback)
                                || (iCameraFunc instanceof FuncBaseFirmWareInfo)
                                || (iCameraFunc instanceof FuncDeviceSleepSwitch))) {
                    continue;
                } else {
                    // One entry may contribute several rows, so its whole list is appended.
                    mShowData.addAll(iCameraFunc.getDisplayableItemClassType(mContext));
                }

            }
        }

    }

    @Override
    public void onOperateClickItem(String id) {
        // Every entry with a matching id gets the click, because the loop does not stop at the
        // first hit; the entry decides what to send through mHandler.
        for (ICameraFunc iCameraFunc : mAllFuncList) {
            if (iCameraFunc.getId().equals(id)) {
                iCameraFunc.onOperate(id, ICameraFunc.OPERATE_TYPE.CLICK, false, mHandler);
            }
        }
    }

    @Override
    public void onOperateSwitchItem(String id, boolean isChecked) {
        // Same matching as clicks, with the new switch state passed as the boolean.
        for (ICameraFunc iCameraFunc : mAllFuncList) {
            if (iCameraFunc.getId().equals(id)) {
                iCameraFunc.onOperate(id, ICameraFunc.OPERATE_TYPE.SWITCH, isChecked, mHandler);
            }
        }
    }

    @Override
    public void renameTitle(final String titleName) {
        // The local name changes only after the rename call reports success, so the title keeps
        // the old name on error; MSG_RENAME_SUCC is sent only when the device bean is present.
        mTuyaSmartCamera.getTuyaDevice().renameDevice(titleName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(MSG_RENAME_FAIL, code, error);
            }

            @Override
            public void onSuccess() {
                if (mDeviceBean != null) {
                    mDeviceBean.setName(titleName);
                    resultSuccess(MSG_RENAME_SUCC, null);
                }
            }
        });
    }

    @Override
    public List<IDisplayableItem> getListShowData() {
        // Rows are rebuilt on every call so they follow the current sleep state and support flags.
        initShowData();
        return mShowData;
    }



    @Override
    public int getPIRValue() {
        // An Integer is returned as is, anything else non-null is parsed from its text, so "2"
        // gives 2; null or text that does not parse gives 0.
        int pirValue = 0;
        try {
            Object obj = mTuyaSmartCamera.getPIR();
            if (obj instanceof Integer) {
                return (int) obj;
            } else if (obj != null) {
                pirValue = Integer.parseInt(String.valueOf(obj));
            }
        } catch (NumberFormatException e) {

        }

        return pirValue;
    }


    @Override
    public void setPIRValue(PIRMode pirMode) {
        // Only stores the choice; nothing reaches the camera until publishPIR.
        this.mPIRMode = pirMode;
    }

    @Override
    public void publishPIR() {
        // The stored mode is not cleared after sending, so a second publish sends the same mode
        // again.
        if (mPIRMode != null) {
            mTuyaSmartCamera.setPIR(mPIRMode);
        } else {
            mHandler.sendEmptyMessage(MSG_PIR_NOCHANGE);
        }
    }

    @Override
    public void restartDevice() {
        if (mTuyaSmartCamera != null) {
            // When there is no camera object nothing happens and no message is sent.
            mTuyaSmartCamera.enableRestartDevice(true);
        }
    }

    @Override
    public void enableMotionTracking(boolean enable) {
        mTuyaSmartCamera.enableMotionTracking(enable);
    }


    @Override
    public void removeDevice() {
        // No message reaches the screen when the device object is missing.
        if (mTuyaSmartCamera.getTuyaDevice() == null) {
            return;
        }
        mTuyaSmartCamera.getTuyaDevice().removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(MSG_REMOVE_FAIL, code, error);
            }

            @Override
            public void onSuccess() {
                // The device service is told first, then the screen gets MSG_REMOVE_SUCC;
                // removeShareDevice runs the same pair.
                if (mAbsDeviceService != null) {
                    mAbsDeviceService.onDeviceRemoved(getDevId());
                }
                mHandler.sendEmptyMessage(MSG_REMOVE_SUCC);
            }
        });
    }

    @Override
    public void checkVersion() {
        // Only starts the check; this class passes firmware results to the screen only from
        // FIRMWARE_UPGRADE notifications with sub-action REQUEST_STATUS.
        mTuyaSmartCamera.checkFirmwareVersionUpdate();
    }

    @Override
    public void onEventMainThread(CameraNotifyModel bean) {
        // The base class handles the notification first; the four actions below are then routed
        // and all others ignored.
        super.onEventMainThread(bean);

        if (bean.getAction() == CameraNotifyModel.ACTION.FIRMWARE_UPGRADE) {
            firmwareVersionDeal(bean);
        } else if (bean.getAction() == CameraNotifyModel.ACTION.PIR) {
            pirDeal(bean);
        } else if (bean.getAction() == CameraNotifyModel.ACTION.MOTION_TRACKING) {
            motionTracking(bean);
        } else if (bean.getAction() == CameraNotifyModel.ACTION.SLEEP) {
            sleepDeal(bean);
        }
    }

    private void sleepDeal(CameraNotifyModel model) {
        // A sleep change alters which rows initShowData lets through, so the screen is asked to
        // reload.
        mHandler.sendEmptyMessage(MSG_UPDATE_LIST);
    }


    private void pirDeal(CameraNotifyModel bean) {
        // Status 2 counts as failure; every other status counts as success.
        if (bean.getStatus() == 2) {
            mHandler.sendEmptyMessage(MSG_PIR_ERROR);
        } else {
            mHandler.sendEmptyMessage(MSG_PIR_SUC);
        }
    }

    private void motionTracking(CameraNotifyModel bean) {
        // Same status rule as for PIR.
        if (bean.getStatus() == 2) {
            mHandler.sendEmptyMessage(MSG_MOTION_TRACKING_ERROR);
        } else {
            mHandler.sendEmptyMessage(MSG_MOTION_TRACKING_SUC);
        }
    }

    private void firmwareVersionDeal(CameraNotifyModel bean) {
        switch (bean.getSubAction()) {
            case REQUEST_STATUS:
                L.d(TAG, "get a firmwareVersionDeal REQUEST_STATUS");
                // The notification's payload object is passed to the screen unchanged.
                resultSuccess(MSG_FIRMWARE_VERSION_CHECK_SUCC, bean.getObj());
                break;
            default:
                break;
        }
    }

    @Override
    public void removeShareDevice() {
        mShareBusiness.removeShareDev(getDevId(), new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (mAbsDeviceService != null) {
                    mAbsDeviceService.onDeviceRemoved(getDevId());
                }
                mHandler.sendEmptyMessage(MSG_REMOVE_SUCC);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Error code and message come from the response object, not from the listener's
                // string argument.
                resultError(MSG_REMOVE_FAIL, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field also marks the model as destroyed for the third-party query reply,
        // which returns early when it finds null.
        mShareBusiness.onDestroy();
        mShareBusiness = null;
    }
}
