/*
 * Configures a five-item bottom navigation bar. Four icon tabs (home, interaction, notification,
 * account) each get a normal and a selected drawable, and a fifth item inflated from a custom
 * layout is bound through the caller's OnBindCustomItemView. Titles are always shown, and the
 * primary colour is the accent.
 */
package vn.renlerio.kidsonline.parent.utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import vn.renlerio.kidsonline.parent.R;

public class AppSpecificUtils {
    public static void setupBottomNavigation(AHBottomNavigation bottomNavigation, AHBottomNavigationItem.OnBindCustomItemView onBindCustomItemView) {
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.home, R.drawable.ic_tab_home);
        item1.setActiveDrawableRes(R.drawable.ic_tab_home_selected);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.interaction, R.drawable.ic_tab_interaction);
        item2.setActiveDrawableRes(R.drawable.ic_tab_interaction_selected);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.notification, R.drawable.ic_tab_notification);
        item3.setActiveDrawableRes(R.drawable.ic_tab_notification_selected);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.account, R.drawable.ic_tab_menu);
        item4.setActiveDrawableRes(R.drawable.ic_tab_menu_selected);
        bottomNavigation.setAccentColor(bottomNavigation.getResources().getColor(R.color.colorPrimary));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setHideTitleInClassic(true);

        // Custom "add" item placed in the middle of the bar
        AHBottomNavigationItem item5 = new AHBottomNavigationItem(R.layout.item_tabbar_add, onBindCustomItemView);

        // Insertion order fixes the tab indices: 0 home, 1 interaction, 2 the custom add item, 3
        // notification, 4 account. Any code that handles selection by index depends on this order.
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item5);
        bottomNavigation.addItem(item3);
        bottomNavigation.addItem(item4);
    }
}
