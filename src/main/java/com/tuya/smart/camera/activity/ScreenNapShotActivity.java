/*
 * Screen for picking a region of a camera snapshot. onCreate lays out the page and wires the
 * cancel and save buttons and the drag view's callback. Once layout is done, it stores the
 * picture's offset and size in the static ScreenParams, and only then creates the presenter.
 * renderBitmap and setNapShotView are the view calls that show the picture and place the drag
 * rectangle. A released drag goes to the presenter through onActionUp, save asks it to publish the
 * snapshot, and cancel closes the page.
 */
package com.tuya.smart.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.presenter.ScreenNapShotPresenter;
import com.tuya.smart.camera.rxjava.RXClickUtils;
import com.tuya.smart.camera.utils.StatusBarCompat;
import com.tuya.smart.camera.view.IScreenNapShotView;
import com.tuya.smart.camera.widget.DrawableTextView;
import com.tuya.smart.cmera.uiview.view.ScreenNapShotView;

import unnamed.ScreenParams;

public class ScreenNapShotActivity extends BaseCameraActivity implements RXClickUtils.IRxCallback,
        IScreenNapShotView, ScreenNapShotView.IScreenNapShotCallback {

    private static final String TAG = "ScreenNapShotActivity";
    private ScreenNapShotView mNapShotView;
    private DrawableTextView mDtvSnapshotCancel;
    private DrawableTextView mDtvSnapshotSave;
    private ImageView mIvNapshot;
    /**
     * Null until the posted layout runnable has run, so save clicks and drag releases depend on
     * that runnable having finished.
     */
    private ScreenNapShotPresenter mPresenter;

    public static Intent getScreenNapShotActivityIntent(String devId, Context context) {
        Intent intent = new Intent(context, ScreenNapShotActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity_nap_shot);
        initView();
        // The stored region is turned into pixels of the picture, so the presenter starts once the
        // picture is laid out and its size and place are known.
        mIvNapshot.post(new Runnable() {
            @Override
            public void run() {
                // Offsets are measured from the drag view. A picture at left 40 inside a drag view
                // at left 10 gives screenLeft 30.
                ScreenParams.screenLeft = mIvNapshot.getLeft() - mNapShotView.getLeft();
                ScreenParams.screenTop = mIvNapshot.getTop() - mNapShotView.getTop();
                ScreenParams.screenWidth = mIvNapshot.getWidth();
                ScreenParams.screenHeight = mIvNapshot.getHeight();
                initPresenter();
            }
        });
    }

    @Override
    public void initSystemBarColor() {
        Window win = getWindow();
        // Removes FLAG_FULLSCREEN, the same flag that initView adds to this window.
        win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initView() {
        StatusBarCompat.setStatusBarColor(this, 0xff161823);
        ViewGroup child = ((ViewGroup) findViewById(android.R.id.content));
        // The layout root under the content frame stops reserving space for the system bars, so
        // together with the fullscreen flag the page can reach the top edge.
        child.getChildAt(0).setFitsSystemWindows(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mIvNapshot = (ImageView) findViewById(R.id.iv_nap_shot);
        mNapShotView = (ScreenNapShotView) findViewById(R.id.snv_drag_view);
        mDtvSnapshotCancel = (DrawableTextView) findViewById(R.id.dtv_napshot_cancel);
        // Only the two buttons go through RXClickUtils, with this activity as the IRxCallback that
        // receives rxOnClick.
        RXClickUtils.clickView(mDtvSnapshotCancel,this);
        mDtvSnapshotSave = (DrawableTextView) findViewById(R.id.dtv_napshot_save);
        RXClickUtils.clickView(mDtvSnapshotSave,this);
        mNapShotView.setCallback(this);
    }

    private void initPresenter() {
        mPresenter = new ScreenNapShotPresenter(this,mDevId,this);
    }

    @Override
    public void setNapShotView(int left, int top, int right, int bottom) {
        mNapShotView.setRect(left, top, right, bottom);
    }

    @Override
    public void renderBitmap(Bitmap bitmap) {
        mIvNapshot.setImageBitmap(bitmap);
    }

    @Override
    protected String getPageName() {
        return TAG;
    }


    @Override
    protected boolean isDefaultScreenOrientation() {
        return false;
    }


    @Override
    public void rxOnClick(View view) {
        if (R.id.dtv_napshot_cancel == view.getId()) {
            finish();
        } else if (R.id.dtv_napshot_save == view.getId()) {
            mPresenter.publishSnapshot();
        }
    }

    @Override
    public void onActionUp(int left, int top, int right, int botom) {
        // Passes the four edges of the released drag rectangle unchanged to the presenter.
        mPresenter.setScreenSnapShot(left, top, right, botom);
    }
}
