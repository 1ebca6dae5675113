package unnamed;

/** The module services by class name; one registry with AppServices, which holds them. */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Delegates to AppServices, so both names see the same registrations.
     */
    public Object getService(String className) {
        return AppServices.getService(className);
    }
}
