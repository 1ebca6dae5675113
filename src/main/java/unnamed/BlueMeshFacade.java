/*
 * Finds the BlueMeshService registered in ServiceManager under its class name and forwards each
 * call to it. If no service is registered, getBlueMeshViewManager returns null and stopMeshSearch
 * does nothing.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.mesh.IBlueMeshViewManager;

public class BlueMeshFacade {

    public static IBlueMeshViewManager getBlueMeshViewManager(Activity context){
        BlueMeshService meshService = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if(meshService!=null){
            return meshService.getBlueMeshViewManager(context);
        }
        return null;
    }

    public static void stopMeshSearch(){
        BlueMeshService meshService = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if(meshService!=null){
            meshService.stopMeshSearch();
        }
    }
}
