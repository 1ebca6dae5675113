/*
 * Loads a device's memory points from the network, keeps them in memory, hands them out sorted by
 * numeric id, and renames one both on the server and locally. Results go to the screen as handler
 * messages 7001 for loading and 7002 for renaming, with a second value of 0 on success and 1 on
 * failure.
 */
package com.tuya.smart.camera.newui.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.business.CameraBusiness;
import com.tuya.smart.camera.camerasdk.event.CameraNotifyEvent;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CloudPlatformModel extends BaseCameraModel implements CameraNotifyEvent,ICloudPlatformModel{

    private CameraBusiness mCameraBusiness;

    /**
     * Replaced wholesale by setMemoryPoints, and cleared and refilled in place by a successful
     * load.
     */
    private List<CloudPlatformPointsBean> memoryPoints = new ArrayList<>();


    @SuppressLint("TuyaJavaMethodName")
    public CloudPlatformModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        mCameraBusiness=new CameraBusiness();
    }

    @Override
    public void requestMemoryPointList(String devId) {
        mCameraBusiness.getMemoryPointList(devId, new Business.ResultListener<ArrayList<CloudPlatformPointsBean>>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CloudPlatformPointsBean> pointsBeanList, String errorMsg) {
                mHandler.sendMessage(MessageUtil.getMessage(7001, 1));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CloudPlatformPointsBean> pointsBeanList, String s) {
                // Clearing first replaces the old points instead of appending; the list is stored
                // as received and sorted only when read.
                memoryPoints.clear();
                memoryPoints.addAll(pointsBeanList);
                mHandler.sendMessage(MessageUtil.getMessage(7001, 0));
            }
        });
    }

    @Override
    public List<CloudPlatformPointsBean> getMemoryPointList() {
        if (memoryPoints.size()>0){
            // Sorts in place by mpId parsed as an integer, so "10" comes after "9" instead of
            // before "2" as text order would put it; every mpId must therefore be numeric text.
            Collections.sort(memoryPoints, new Comparator<CloudPlatformPointsBean>() {
                @Override
                public int compare(CloudPlatformPointsBean o1, CloudPlatformPointsBean o2) {
                    return Integer.compare(Integer.parseInt(o1.getMpId()), Integer.parseInt(o2.getMpId()));
                }
            });
        }
        return memoryPoints;
    }

    public void setMemoryPoints(List<CloudPlatformPointsBean> memoryPoints){
        // Keeps the caller's list object itself, so later loads and sorts change that list too.
        this.memoryPoints = memoryPoints;
    }


    @Override
    public void requestModifyPointName(String name, String mpId,int position) {
        // The call takes the id first, then the name, the reverse of this method's parameter
        // order.
        mCameraBusiness.renameMemoryPoint(mpId,name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMsg) {
                mHandler.sendMessage(MessageUtil.getMessage(7002, 1));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The point is found by its id when the reply arrives, so a reload or re-sort in the
                // meantime renames the right one.
                for (CloudPlatformPointsBean point : memoryPoints) {
                    if (mpId.equals(point.getMpId())) {
                        point.setName(name);
                    }
                }
                mHandler.sendMessage(MessageUtil.getMessage(7002, 0));
            }
        });
    }

}
