/*
 * init must be called with the application before the context getters or getProcessInfo are used;
 * until then those getters return null. Services live in a static map keyed by whatever name the
 * caller passes and guarded by the class lock, and registering the same name again replaces the
 * earlier service. The singleton instance carries no state of its own.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's service registry, keyed by class name, and the holder of the application and its
 * process name.
 */
public class AppServices {

    private static final AppServices INSTANCE = new AppServices();
    private static final Map<String, Object> SERVICES = new HashMap<>();
    private static Application application;

    public static class ProcessInfo {
        private final String processName;

        ProcessInfo(String processName) {
            this.processName = processName;
        }

        public String getProcessName() {
            return processName;
        }
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
    }

    public static synchronized void registerService(String className, Object service) {
        SERVICES.put(className, service);
    }

    /**
     * Returns null for a name that was never registered; the caller casts the result.
     */
    public static synchronized Object getService(String className) {
        return SERVICES.get(className);
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static ProcessInfo getProcessInfo() {
        // From Android P the platform gives the name directly. Before that, the running processes
        // are searched for this pid, and if none matches the package name is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new ProcessInfo(Application.getProcessName());
        }
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return new ProcessInfo(info.processName);
            }
        }
        return new ProcessInfo(application.getPackageName());
    }
}
