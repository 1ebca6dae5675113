// Stand-in for the tab module's API type of one item view of the tab bar.
package com.tuya.smart.api.tab.bar;

public interface ITabItemUi {
}
