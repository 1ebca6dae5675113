package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.factory.base.model.IPanelModel;

import java.util.List;

/**
 * Memory points are per device uid; index picks which point to rename.
 */
public interface ICloudPlatformModel extends IPanelModel {

    void requestMemoryPointList(String uid);

    List<CloudPlatformPointsBean> getMemoryPointList();

    /**
     * Names the point mpId; index matches its position in getMemoryPointList.
     */
    void requestModifyPointName(String name,String mpId,int index);
}
