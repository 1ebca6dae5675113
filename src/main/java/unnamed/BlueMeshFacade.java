package unnamed;

import android.app.Activity;

import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.mesh.IBlueMeshViewManager;

public class BlueMeshFacade {

    /**
     * Returns null when the mesh service is not registered.
     */
    public static IBlueMeshViewManager getBlueMeshViewManager(Activity context){
        BlueMeshService tuyaBlueMeshGatewayPlugin = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if(tuyaBlueMeshGatewayPlugin!=null){
            return tuyaBlueMeshGatewayPlugin.getBlueMeshViewManager(context);
        }
        return null;
    }

    /**
     * Does nothing when the mesh service is not registered.
     */
    public static void stopMeshSearch(){
        BlueMeshService tuyaBlueMeshGatewayPlugin = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if(tuyaBlueMeshGatewayPlugin!=null){
            tuyaBlueMeshGatewayPlugin.stopMeshSearch();
        }
    }
}
