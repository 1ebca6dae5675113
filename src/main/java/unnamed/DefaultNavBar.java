package unnamed;

import com.tuya.smart.api.tab.bar.INavBar;

/** The tab bar's navigation bar when no tab style service gives one. */
public class DefaultNavBar implements INavBar {
}
