/*
 * Process-wide singleton that holds tab bar appearance settings and turns them into titles, icons,
 * tints and tab views. Titles come from a map of tab name to string resource, set by
 * setDefaultTitles. Icons come from drawables named after the four built-in tabs (home, scene,
 * mall, profile), looked up by name at run time. The nav bar and tab item views come from a
 * registered AbsTabStyleService when it supplies one, and from built-in defaults otherwise.
 * Setters only store values, so they affect only getters called after them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.UiThread;
import android.support.v4.util.Pair;

import com.tuya.smart.api.tab.bar.AbsTabStyleService;
import com.tuya.smart.api.tab.bar.INavBar;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.tab.widget.IconTabItemView;
import com.tuya.smart.tab.widget.MixedTabItemView;

import java.util.Map;

/**
 * Tab config
 */
public class TabConfig {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private volatile static TabConfig instance;
    /**
     * The style name obtained from the style service in getTabItemUi. Only 'icon_style' selects
     * icon-only tab items.
     */
    private String tabStyle;
    private boolean customized = false;
    /**
     * Maps a default tab name to a string resource id. It stays null until setDefaultTitles is
     * called.
     */
    private Map<String, Integer> defaultTitleResIds;
    private int normalTintColor;
    private int selectedTintColor;
    private Map<String, Pair<Integer, Integer>> customDrawables;
    private int normalTextColor;
    private int selectedTextColor;

    private String configFileName = "tab_config.json";

    private TabConfig() {
    }

    public static TabConfig getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (TabConfig.class) {
                if (instance == null) {
                    instance = new TabConfig();
                }
            }
        }
        return instance;
    }

    /**
     * get config file name
     *
     * @return config file name like "tab_config.json"
     */
    public String getConfigFileName() {
        return configFileName;
    }

    /**
     * set default title res id
     */
    public void setDefaultTitles(Map<String, Integer> defaultTitleResIds) {
        this.defaultTitleResIds = defaultTitleResIds;
    }

    /**
     * set icon tint normal and selected color
     *
     * @param normalColor   normal color
     * @param selectedColor selected color
     */
    public void setTintColors(int normalColor, int selectedColor) {
        this.normalTintColor = normalColor;
        this.selectedTintColor = selectedColor;
    }

    /**
     * create tint for restyle icon
     *
     * @param context context
     * @return tint
     */
    public ColorStateList createTintColorList(Context context) {
        // The negated attribute matches views that are not selected. Row i pairs with colors[i],
        // so unselected views get normalTintColor and selected views get selectedTintColor.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };
        int[] colors = new int[]{
                normalTintColor,
                selectedTintColor,
        };

        return new ColorStateList(states, colors);
    }

    /**
     * get tab title by page name
     *
     * @param context     context
     * @param defaultName default tab config name
     * @return tab title string
     */
    public String getTabTitle(Context context, String defaultName) {
        // A missing map or an unknown name gives an empty title and a warning instead of a
        // resource lookup.
        if (defaultTitleResIds == null || defaultTitleResIds.get(defaultName) == null) {
            LogUtil.warn("TabConfig", "no default title found: " + defaultName);
            return "";
        }
        return context.getString(defaultTitleResIds.get(defaultName));
    }

    public void setTextColors(int normalColor, int selectedColor) {
        this.normalTextColor = normalColor;
        this.selectedTextColor = selectedColor;
    }

    /**
     * get tab drawable
     */
    public Drawable getTabDrawable(Context context, String defaultName) {
        if (customDrawables != null) {
            Pair<Integer, Integer> pair = customDrawables.get(defaultName);
            if (pair != null && pair.first != null && pair.second != null) {
                return TabDrawableFactory.createDrawable(context, pair.second, pair.first);
            }
        }

        // Zero means no resource. getIdentifier returns 0 for an unknown name, and getResId also
        // returns 0 on error.
        int normalResId = 0;
        int selectImgResId = 0;

        // defaultName must be non-null here, because switching on a null String throws
        // NullPointerException. Names other than the four built-in tabs leave both ids at 0.
        switch (defaultName) {
            case "home":
                normalResId = getResId(context, "drawable", "tabconfig_ty_nav_home_normal");
                selectImgResId = getResId(context, "drawable", "tabconfig_ty_nav_home_selected");
                break;
            case "scene":
                normalResId = getResId(context, "drawable", "tabconfig_ty_nav_scene_normal");
                selectImgResId = getResId(context, "drawable", "tabconfig_ty_nav_scene_selected");
                break;
            case "mall":
                normalResId = getResId(context, "drawable", "tabconfig_ty_nav_mall_normal");
                selectImgResId = getResId(context, "drawable", "tabconfig_ty_nav_mall_selected");
                break;
            case "profile":
                normalResId = getResId(context, "drawable", "tabconfig_ty_nav_profile_normal");
                selectImgResId = getResId(context, "drawable", "tabconfig_ty_nav_profile_selected");
                break;
            default:
                break;
        }
        // Both states need a resource. For example, a build that ships only the normal home
        // drawable gets null for home.
        if (normalResId == 0 || selectImgResId == 0) {
            LogUtil.debug("TabConfig", "no cuntom drawable found: " + defaultName);
            return null;
        }
        return TabDrawableFactory.createDrawable(context, normalResId, selectImgResId);
    }

    public boolean isCustomized() {
        return customized;
    }

    /**
     * get custom nav bar
     */
    @UiThread
    public INavBar getNavBar() {
        // A missing service or a null nav bar from it falls back to DefaultNavBar, so this method
        // never returns null.
        AbsTabStyleService styleService = (AbsTabStyleService) AppServices.getService(AbsTabStyleService.class.getName());
        INavBar navBar = null;
        if (styleService != null) {
            navBar = styleService.getNavBar();
        }

        if (navBar == null) {
            navBar = new DefaultNavBar();
        }

        return navBar;
    }

    /**
     * get custom tabItemUi
     *
     * @param context context
     * @return custom tab item
     */
    public ITabItemUi getTabItemUi(Context context) {
        ITabItemUi tabItemUi = null;
        AbsTabStyleService styleService = (AbsTabStyleService) AppServices.getService(AbsTabStyleService.class.getName());
        if (styleService != null) {
            tabItemUi = styleService.getTabItemUi(context);
            // A custom item from the service is returned at once, and tabStyle is left unchanged.
            if (tabItemUi != null) {
                LogUtil.debug("TabConfig", "get custom tabItemUi: " + tabItemUi);
                return tabItemUi;
            }
            // in case no custom tabItem
            tabStyle = styleService.getTabStyle();
            LogUtil.debug("TabConfig", "get custom style: " + tabStyle);
        }
        // tabStyle keeps its value from the last service lookup, or stays null if there never was
        // one. Any value other than 'icon_style' gives the mixed item.
        if ("icon_style".equals(tabStyle)) {
            tabItemUi = new IconTabItemView(context);
        } else {
            // default
            tabItemUi = new MixedTabItemView(context);
        }
        return tabItemUi;
    }

    /**
     * The name is looked up in this app's package at run time. An unknown name returns 0, and any
     * exception is logged and also yields 0.
     */
    private int getResId(Context context, String type, String name) {
        int resId = 0;
        try {
            resId = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            LogUtil.error("TuyaTabConfig", "getResId error", e);
        }
        return resId;
    }
}
