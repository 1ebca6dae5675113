/*
 * Lets the user set a rectangular camera screen area over a stored snapshot. The constructor shows
 * the cached snapshot image, creates a ScreenNapShotModel with the presenter's handler, and asks
 * it for the current area. On MSG_GET, that area (or a default when the fetch fails) is turned
 * into view coordinates and drawn. setScreenSnapShot, publishSnapshot and cancelSnapshot forward
 * to the model, and MSG_SET finishes the view.
 */
package com.tuya.smart.camera.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.bean.CameraMotionDesignatedScreenBean;
import com.tuya.smart.camera.model.IScreenNapShotModel;
import com.tuya.smart.camera.model.ScreenNapShotModel;
import com.tuya.smart.camera.utils.Constants;
import com.tuya.smart.camera.view.IScreenNapShotView;

import unnamed.ScreenParams;

public class ScreenNapShotPresenter extends BasePresenter {
    private Context mContext;
    private IScreenNapShotModel mModel;
    private IScreenNapShotView mView;

    public ScreenNapShotPresenter(Context context, String devId, IScreenNapShotView napShotView) {
        super(context);
        mContext = context;
        mView = napShotView;
        // Runs before mModel is assigned. It uses only mView, so the image appears without waiting
        // for the device.
        renderBitmap();
        mModel = new ScreenNapShotModel(context, devId, mHandler);
        mModel.getScreenNapShot();
    }

    public void setScreenSnapShot(int left, int top, int right, int bottom) {
        mModel.setScreenNapShot(left, top, right, bottom);
    }

    public void renderBitmap() {
        // Reads tuya_camera.png from the snapshot record folder. If that image can't be loaded,
        // nothing is rendered.
        Bitmap bitmap = Constants.getImage(Constants.recordSnapshotPath() + "tuya_camera.png");
        if (null != bitmap) {
            mView.renderBitmap(bitmap);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case ScreenNapShotModel.MSG_GET:
               handleScreenGet(msg);
               break;

            case ScreenNapShotModel.MSG_SET:
                handleScreenSet(msg);
                break;
        }
        return super.handleMessage(msg);
    }


    public void cancelSnapshot(){
        mModel.cancelSnapshot();
    }

    public void publishSnapshot(){
        mModel.publishScreenNapshot();
    }


    /**
     * Closes the screen on any MSG_SET, whatever arg1 holds.
     */
    private void handleScreenSet(Message msg) {
        mView.finish();
    }

    private void changeDesignedArea(final CameraMotionDesignatedScreenBean area) {
        CameraMotionDesignatedScreenBean.Region region = area.getRegion0();
        region.getX();
        region.getY();
        region.getXlen();
        region.getY();
    }

    private void handleScreenGet(Message msg) {
        // arg1 0 means a region came back in msg.obj. regionToNative maps it, using the
        // ScreenParams size and offsets, to the four values passed to setNapShotView.
        if(msg.arg1 ==0){
            CameraMotionDesignatedScreenBean area = (CameraMotionDesignatedScreenBean)msg.obj;
            int[] res = Constants.regionToNative(area.getRegion0(), ScreenParams.screenWidth, ScreenParams.screenHeight, ScreenParams.screenLeft, ScreenParams.screenTop);
            mView.setNapShotView(res[0], res[1], res[2], res[3]);
        }else {
            // On a failed fetch, a default region at 0,0 with lengths 100 and 100 is drawn
            // instead, so the view still gets an area.
            CameraMotionDesignatedScreenBean.Region region = new CameraMotionDesignatedScreenBean.Region();
            region.setX(0);
            region.setY(0);
            region.setXlen(100);
            region.setYlen(100);
            int[] res = Constants.regionToNative(region, ScreenParams.screenWidth, ScreenParams.screenHeight, ScreenParams.screenLeft, ScreenParams.screenTop);
            mView.setNapShotView(res[0], res[1], res[2], res[3]);
        }
    }

    @Override
    public void onDestroy() {
        // The model is held through the interface, so it is cast to BaseModel to release it. This
        // relies on the constructor's ScreenNapShotModel being a BaseModel.
        super.onDestroy();
        ((BaseModel)mModel).onDestroy();
    }
}
