package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A module app: it is registered at start-up and hears the app-wide events. */
public abstract class AppEventRouter {

    /**
     * Keeps registration order, so events reach module apps in that order; a replaced router keeps
     * its first place.
     */
    private static final Map<String, AppEventRouter> ROUTERS = new LinkedHashMap<>();

    /** One instance per module app: registering again replaces the earlier one. */
    public static synchronized void register(AppEventRouter router) {
        ROUTERS.put(router.getClass().getName(), router);
    }

    /** Hands the event to every registered module app. */
    public static void sendEvent(String event, Bundle extras) {
        List<AppEventRouter> routers;
        synchronized (AppEventRouter.class) {
            // A copy taken under the lock, so handlers may register routers while the event is
            // sent; routers added now miss this event.
            routers = new ArrayList<>(ROUTERS.values());
        }
        for (AppEventRouter router : routers) {
            router.invokeEvent(event, extras);
        }
    }

    public abstract void route(Context context, String target, Bundle extras, int requestCode);

    /**
     * Does nothing by default; module apps override it only if they need events.
     */
    public void invokeEvent(String event, Bundle extras) {
    }
}
