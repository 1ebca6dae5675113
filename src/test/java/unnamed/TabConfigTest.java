/*
 * Robolectric test for the TabConfig singleton. It checks titles from a key-to-string-resource map
 * and a tint list with selected and default colors. It also checks a state-list icon per tab key,
 * and the nav bar and tab item view chosen by the registered AbsTabStyleService. The singleton
 * keeps settings between calls, and the style service is unregistered at the end so other tests
 * see none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tuya.smart.R;
import com.tuya.smart.api.tab.bar.AbsTabStyleService;
import com.tuya.smart.api.tab.bar.INavBar;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.tab.widget.IconTabItemView;
import com.tuya.smart.tab.widget.MixedTabItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TabConfigTest {

    private final Context context = AppServices.getAppContext();
    private final TabConfig config = TabConfig.getInstance();

    @Test
    public void tabBar() {
        config.setDefaultTitles(Collections.singletonMap("home", R.string.app_name));
        assertEquals("Smart Home", config.getTabTitle(context, "home"));
        // A key with no title mapping gives an empty string, not null.
        assertEquals("", config.getTabTitle(context, "mall"));

        config.setTintColors(0xFF111111, 0xFF222222);
        // The selected state gets the second color, and any other state gets the first.
        assertEquals(0xFF222222, config.createTintColorList(context).getColorForState(new int[]{android.R.attr.state_selected}, 0));
        assertEquals(0xFF111111, config.createTintColorList(context).getColorForState(new int[]{}, 0));

        Drawable icon = config.getTabDrawable(context, "profile");
        icon.setState(new int[]{android.R.attr.state_selected});
        // The icon switches between the selected and normal profile resources by state. A key
        // without icons, such as camera, gives null.
        assertEquals(R.drawable.tabconfig_ty_nav_profile_selected, Shadows.shadowOf(icon.getCurrent()).getCreatedFromResId());
        icon.setState(new int[]{});
        assertEquals(R.drawable.tabconfig_ty_nav_profile_normal, Shadows.shadowOf(icon.getCurrent()).getCreatedFromResId());
        assertNull(config.getTabDrawable(context, "camera"));

        assertTrue(config.getNavBar() instanceof DefaultNavBar);
        // With no style service registered, the mixed item view is used.
        assertTrue(config.getTabItemUi(context) instanceof MixedTabItemView);

        // a style service without its own views chooses the icon-only item
        AppServices.registerService(AbsTabStyleService.class.getName(), new AbsTabStyleService() {
            public INavBar getNavBar() {
                return null;
            }

            public ITabItemUi getTabItemUi(Context context) {
                return null;
            }

            public String getTabStyle() {
                return "icon_style";
            }
        });
        // The service's null nav bar falls back to DefaultNavBar. Its "icon_style" with no item
        // view of its own selects IconTabItemView.
        assertTrue(config.getNavBar() instanceof DefaultNavBar);
        assertTrue(config.getTabItemUi(context) instanceof IconTabItemView);
        AppServices.registerService(AbsTabStyleService.class.getName(), null);
    }
}
