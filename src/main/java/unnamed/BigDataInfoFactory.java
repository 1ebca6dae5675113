/*
 * Builds a BigData.Info snapshot of device and process values, or returns null when open is false.
 * Memory and disk strings come from SystemInfo, while CPU usage and fps are left as empty strings.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.tuya.smart.statsdk.bean.BigData;

/**
 * Produces big data info.
 */
public class BigDataInfoFactory {

    public static BigData.Info createBigDataInfo(boolean open) {
        if (!open) return null;
        BigData.Info info = new BigData.Info();
        info.cpuUsage = "";
        info.memoryUsage = SystemInfo.getMemoryInfo();
        info.fps = "";
        info.appStartTimeConsuming = String.valueOf(SystemClock.currentThreadTimeMillis());
        info.launchDate = String.valueOf(Build.TIME);
        info.disk = SystemInfo.getDiskInfo();
        info.cpuArch = Build.CPU_ABI;
        return info;
    }


}
