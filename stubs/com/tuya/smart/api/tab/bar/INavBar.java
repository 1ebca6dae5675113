// Stand-in for the tab module's API type of the bottom navigation bar.
package com.tuya.smart.api.tab.bar;

public interface INavBar {
}
