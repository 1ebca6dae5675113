/*
 * Pipeline task that calls BuglyInitializer.init only when the current process name equals the
 * application package name and the SDK reports a non-foreign account.
 */
package com.tuya.smart.bugly;

import com.tuya.smart.sdk.TuyaSdk;

import unnamed.AppPipeTask;
import unnamed.AppServices;
import unnamed.BuglyInitializer;

public class BuglyPipleLine extends AppPipeTask {

    @Override
    public void run() {
        String processName = AppServices.getProcessInfo().getProcessName();
        boolean isMainProcess = processName.equals(AppServices.getApplication().getPackageName());
        if (isMainProcess && !TuyaSdk.isForeginAccount()) {
            BuglyInitializer.init();
        }
    }

}
