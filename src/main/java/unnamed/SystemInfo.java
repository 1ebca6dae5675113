/*
 * Collects memory and data-partition figures in kilobytes for the stats payload. Memory comes from
 * /proc/meminfo and disk from StatFs on the data directory, each reported as available/total.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SystemInfo {

    /**
     * Get phone memory information, unit kb
     */
    public static String getMemoryInfo() {

        String path = "/proc/meminfo";
        String memTotal = "0";
        String memFree = "0";
        // If reading fails, both defaults stay at "0" and the result is "0/0".
        try (BufferedReader br = new BufferedReader(new FileReader(path))) {
            String memoryLine;
            while ((memoryLine = br.readLine()) != null) {
                if (memoryLine.contains("MemTotal:")) {
                    memTotal = memoryLine.substring(memoryLine.indexOf(":") + 1);
                }
                if (memoryLine.contains("MemAvailable:")) {
                    memFree = memoryLine.substring(memoryLine.indexOf(":") + 1);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Example: " 3000000 kB" and " 8000000 kB" join as " 3000000 kB/ 8000000 kB". Removing
        // spaces, lowercasing and stripping "kb" then gives "3000000/8000000".
        return (memFree + "/" + memTotal).replace(" ", "").toLowerCase().replace("kb", "");
    }

    public static String getDiskInfo() {
        return getDiskAvailable() + "/" + getDiskTotal();
    }

    public static long getDiskTotal() {
        return getStorageSize(Environment.getDataDirectory());
    }

    public static long getDiskAvailable() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Bytes are divided by 1024 to give KB. For example, 1000 blocks of 4096 bytes give
        // 4096000/1024 = 4000.
        return availableBlocks * blockSize / 1024;
    }

    /**
     * Storage information, unit kb
     */
    private static long getStorageSize(File path) {
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize / 1024;
    }
}
