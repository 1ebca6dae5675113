// Stand-in for the tab module's style service API: a customised nav bar, tab item and tab style.
package com.tuya.smart.api.tab.bar;

import android.content.Context;

public abstract class AbsTabStyleService {
    public abstract INavBar getNavBar();

    public abstract ITabItemUi getTabItemUi(Context context);

    public abstract String getTabStyle();
}
