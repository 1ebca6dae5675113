package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.mesh.BlueMeshService;

/** The app-wide mesh state: set up once at start-up from the registered mesh service. */
public class MeshGlobalManager {

    private static final MeshGlobalManager INSTANCE = new MeshGlobalManager();
    private BlueMeshService meshService;

    public static MeshGlobalManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looks the service up under BlueMeshService's class name. Call it only after
     * SmartApplication.onCreate has registered that service.
     */
    public synchronized void init() {
        meshService = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        L.i("MeshGlobalManager", "init, mesh service: " + meshService);
    }

    /**
     * Synchronized with init, so a reader sees the service that init stored.
     */
    public synchronized BlueMeshService getMeshService() {
        return meshService;
    }
}
