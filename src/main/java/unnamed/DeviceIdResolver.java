package unnamed;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/** Finds the device id of a device uuid among the current home's devices. */
public class DeviceIdResolver {
    private static final DeviceIdResolver INSTANCE = new DeviceIdResolver();

    public static DeviceIdResolver getInstance() {
        return INSTANCE;
    }

    /** The id, or null when no device of the home has this uuid. */
    public String resolveDevId(String uuid) {
        // Reads the current home's device list on every call. A null uuid never matches, so the
        // result is null.
        for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getHomeDeviceList(HomeManager.getInstance().getGid())) {
            if (uuid != null && uuid.equals(bean.getUuid())) {
                return bean.getDevId();
            }
        }
        return null;
    }
}
