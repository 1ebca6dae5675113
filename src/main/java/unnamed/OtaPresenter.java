/*
 * Wraps the SDK's OTA handle for one device id. start sets a listener that passes success, failure
 * and progress on to the view and then begins the upgrade; onDestroy releases the handle once the
 * screen is done.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.firmware.view.IOtaView;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

/**
 * Upgrades a device's firmware and reports the progress and the end to the screen.
 */
public class OtaPresenter {
    private static final String TAG = "OtaPresenter";
    private final IOtaView mView;
    private final ITuyaOta mOta;

    public OtaPresenter(Context context, IOtaView view, String devId) {
        mView = view;
        mOta = TuyaHomeSdk.newOTAInstance(devId);
    }

    public void start() {
        // The listener is set before startOta so that every callback of the upgrade reaches the
        // view.
        mOta.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess() {
                mView.afterSuccess();
            }

            @Override
            public void onFailure(String code, String error) {
                // Only the error text is logged; the code is dropped, and the view is told only
                // that the upgrade failed.
                L.e(TAG, "upgrade failed: " + error);
                mView.afterFailed();
            }

            @Override
            public void onProgress(int progress) {
                mView.updateProgress(progress);
            }
        });
        mOta.startOta();
    }

    public void onDestroy() {
        mOta.onDestroy();
    }
}
