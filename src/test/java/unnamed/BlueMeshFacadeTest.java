/*
 * Robolectric tests check that BlueMeshFacade reaches the BlueMeshPlugin registered in AppServices
 * as the BlueMeshService. With no service registered, it returns null and does nothing.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tuya.smart.mesh.BlueMeshPlugin;
import com.tuya.smart.mesh.BlueMeshService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlueMeshFacadeTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void reachesTheRegisteredMeshService() {
        BlueMeshPlugin mesh = (BlueMeshPlugin) AppServices.getService(BlueMeshService.class.getName());
        assertNotNull(BlueMeshFacade.getBlueMeshViewManager(activity));
        // The plugin reports searching here, and the facade's stopMeshSearch clears that.
        assertTrue(mesh.isSearching());
        BlueMeshFacade.stopMeshSearch();
        assertFalse(mesh.isSearching());
    }

    @Test
    public void noMeshServiceGivesNothing() {
        AppServices.registerService(BlueMeshService.class.getName(), null);
        assertNull(BlueMeshFacade.getBlueMeshViewManager(activity));
        // With no service registered, stopMeshSearch must return without throwing.
        BlueMeshFacade.stopMeshSearch();
    }
}
