package unnamed;

/** The home the user is in; its id scopes the device calls made to the cloud. */
public class HomeManager {
    /**
     * One shared instance, so every caller reads the same home id.
     */
    private static final HomeManager INSTANCE = new HomeManager();
    private long gid;

    public static HomeManager getInstance() {
        return INSTANCE;
    }

    public long getGid() {
        return gid;
    }
}
