/*
 * Robolectric tests check that starting SmartApplication runs its start-up tasks: crash reporting,
 * mesh service wiring and Fresco. They also check that a second onCreate, after the in-memory
 * statistics state is wiped, switches statistics back on from the saved switch, so a StatService
 * event lands in the log database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.statsdk.bean.BigData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SmartApplicationTest {

    @Test
    public void startRunsTheStartUpTasks() {
        assertTrue(AppServices.getApplication() instanceof SmartApplication);
        assertTrue(BuglyInitializer.isStarted());
        // The mesh manager must hold the very instance that ServiceManager resolves, not a copy.
        assertSame(ServiceManager.getInstance().getService(BlueMeshService.class.getName()),
                MeshGlobalManager.getInstance().getMeshService());
        assertTrue(Fresco.hasBeenInitialized());
    }

    @Test
    public void laterStartBringsStatisticsBack() {
        Application app = AppServices.getApplication();
        StatFacade.init(app); // an earlier run switched statistics on
        // a new process: the kit's memory is gone, the saved switch stays
        StatCore.release();
        StatCore.application = null;
        StatCore.apiProvider = null;
        ReflectionHelpers.setStaticField(EncryptedDbHelper.class, "helper", null);
        app.onCreate();
        ((StatService) AppServices.getService(StatService.class.getName())).event("camera_open");
        // Parses the first log returned by queryLogs(1, 20) as BigData and checks its key.
        assertEquals("camera_open", JSON.parseObject(LogDao.queryLogs(1, 20).get(0).getLog(), BigData.class).key);
        // The switch persists, so statistics are turned off again for later tests.
        StatFacade.stop();
    }
}
