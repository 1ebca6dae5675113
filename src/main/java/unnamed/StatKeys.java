/*
 * Preference key names for the stats kit, each built on the 'tuyaSmart_stat' prefix. prefix is
 * declared before the static block that uses it.
 */
package unnamed;

public class StatKeys {

    public static String switchKey;

    public static String debugKey;
    private static String prefix = "tuyaSmart_stat";

    public final static String installKey = prefix + "_install";
    public final static String versionNameKey = prefix + "_version_name";
    public final static String startTimeKey = prefix + "_start_time";

    static {
        debugKey = prefix + "_isdebug";
        switchKey = prefix + "_switch";
    }
}
