/*
 * Declares the doorbell ring screen model. It builds the displayable list and takes progress,
 * check and click events keyed by a string. It can also add, remove or choose ring sounds and set
 * the volume by progress. The int constants are message codes numbered 10001 to 10006, one for
 * each ring action.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.camerasdk.mode.DoorBellRingMode;
import com.tuya.smart.camera.camerasdk.mode.DoorBellRingSoundsMode;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ICameraDoorBellRingModel {

    //获取铃声状态
    int MSG_RING_STATUS = 10001;
    //选择铃声
    int MSG_RING_SOUNDS_SELECT = 10002;
    //获取铃声音量
    int MSG_RING_VOLUMES = 10003;
    //删除铃声
    int MSG_CLICK_REMOVE = 10004;
    //选择铃声
    int MSG_RING_CLICK_SELECT = 10005;
    //选择音量
    int MSG_RING_CLICK_VOLUMES = 10006;

    void onOpreateProgressChanged(String key, int progress);

    int getVolumeProgress();

    List<IDisplayableItem> getListShowData();

    void onOperateCheck(String key, boolean isChecked);

    void onOperateClick(String key);

    void removeRing(DoorBellRingMode mode);

    void addRing(DoorBellRingMode mode);

    void controlRingVolume(int progress);
    //获取铃声状态
    int getRingExistStatus();
    //选择铃声
    void choiceRingSongs(DoorBellRingSoundsMode mode);

}
