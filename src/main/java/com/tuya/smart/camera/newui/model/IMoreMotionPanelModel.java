/*
 * Declares the motion message list model. It supports paged queries by offset and limit, a date
 * map fetched per month, and a select mode for batch deletion. Deletion runs in steps: enter
 * select mode, queue messages with addDeleteCameraMessage, read getWaitingDeleteMessageCount, then
 * call deleteCameraMessage or clearDeleteMessageList. The offset and limit pair also applies to
 * other-day queries.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.bean.CameraMessageBean;
import com.tuya.smart.camera.factory.base.model.IPanelModel;

import java.util.List;
import java.util.Map;

public interface IMoreMotionPanelModel extends IPanelModel {

    /**
     * 请求全部的track
     */
    void queryCameraMessageList(int offset, int limit);

    /**
     * 请求其他日期的track，同上
     */
    void queryOtherDayMessageList(int offset, int limit);

    /**
     * 选择日期时回调的方法
     */
    Map<String, List<String>> getDateMap();

    /**
     * 拉取按月日期
     */
    void queryDatesByMonth(int year, int month);

    /**
     * 当前的消息列表
     */
    List<CameraMessageBean> getCameraMessageList();

    /**
     * 显示多选按钮
     */
    void setSelectMode(boolean isSelect) ;

    /**
     * 是否是选择模式
     */
    boolean isSelectModel();

    /**
     * 清空缓存的数据
     */
    void clearDeleteMessageList();

    /**
     * 缓存当前需要删除的数据
     * @param  bean
     */
    void addDeleteCameraMessage(CameraMessageBean  bean);

    /**
     * 删除缓存的数据
     */
    void deleteCameraMessage();

    /**
     * 待删除的消息数量
     */
    int getWaitingDeleteMessageCount();
}
