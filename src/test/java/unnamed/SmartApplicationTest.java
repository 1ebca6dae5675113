package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tuya.smart.mesh.BlueMeshService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartApplicationTest {

    @Test
    public void startRunsTheStartUpTasks() {
        assertTrue(AppServices.getApplication() instanceof SmartApplication);
        assertTrue(BuglyInitializer.isStarted());
        assertSame(ServiceManager.getInstance().getService(BlueMeshService.class.getName()),
                MeshGlobalManager.getInstance().getMeshService());
        assertTrue(Fresco.hasBeenInitialized());
    }
}
