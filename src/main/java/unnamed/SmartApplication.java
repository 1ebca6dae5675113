package unnamed;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.tuya.smart.ble.SingleBleServiceImpl;
import com.tuya.smart.ble.api.BleConfigService;
import com.tuya.smart.bluemesh.MeshAppAsyncPipeLine;
import com.tuya.smart.bugly.BuglyApp;
import com.tuya.smart.bugly.BuglyPipleLine;
import com.tuya.smart.mesh.BlueMeshPlugin;
import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.stat.StatServiceImpl;
import com.tuya.smart.statapi.StatService;

/**
 * The app's start: hands the application to the service registry, registers the module services
 * and apps, starts statistics again when their switch was left on, runs the start-up tasks in the
 * main process and sets up image loading for the screens (Java memory and decoders, no native code).
 */
public class SmartApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because the registrations and the process check below use
        // AppServices.
        AppServices.init(this);
        AppServices.registerService(BlueMeshService.class.getName(), new BlueMeshPlugin());
        AppServices.registerService(BleConfigService.class.getName(), new SingleBleServiceImpl());
        AppServices.registerService(StatService.class.getName(), new StatServiceImpl());
        // Statistics start here only when their switch was left on.
        if (StatFacade.isEnabled()) {
            StatFacade.init(this);
        }
        AppEventRouter.register(new BuglyApp());
        // Only the process named like the package runs the start-up tasks; the app's other
        // processes skip them.
        if (getPackageName().equals(AppServices.getProcessInfo().getProcessName())) {
            // The tasks run in array order, crash reporting before mesh, synchronously inside
            // onCreate.
            for (AppPipeTask task : new AppPipeTask[]{new BuglyPipleLine(), new MeshAppAsyncPipeLine()}) {
                task.run();
            }
        }
        // BUFFER_MEMORY keeps image memory chunks in Java buffers and not in native memory.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
    }
}
