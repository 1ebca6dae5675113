/*
 * Callbacks for a screen that edits cloud-platform points: it receives a new point list, an error
 * to show as a toast, and a bare notice that an edit happened.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.camera.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.bean.CloudPlatformPointsBean;

import java.util.List;

public interface ICameraCloudPlatformCollectionEditView {
   void notifyPointList(List<CloudPlatformPointsBean> list);
   void showResultToast(CameraCloudPlatformError error);
   void notifyModify();
}
