/*
 * One listener type serves two menus, chosen by mode: 0 handles the navigation drawer, and any
 * other value handles the bottom navigation bar. Both paths record the selected item id with a
 * source label through trackMenuSelection before navigating with the captured NavController. The
 * drawer path closes the drawer and routes the directory item through the featured group, while
 * other items go to navigateToItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.featuredgroup.FeaturedGroup;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

import java.util.Set;

public final class HomeNavigationListener implements NavigationView.OnNavigationItemSelectedListener, NavigationBarView.OnItemSelectedListener {
    /**
     * Only 0 selects drawer behaviour; every other value falls to the bottom-navigation branch.
     */
    public final int mode;
    public final HomeActivity activity;
    public final NavController navController;

    public HomeNavigationListener(HomeActivity activity, NavController navController, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int mode = this.mode;
        boolean handled = true;
        switch (mode) {
            case 0: {
                HomeActivity homeActivity = this.activity;
                NavController navigationController = this.navController;
                Set destinations = HomeActivity.topLevelDestinations;
                // Each checkNotNullParameter throws if its argument is null, before any tracking
                // or navigation happens.
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(navigationController, "$navigationController");
                Intrinsics.checkNotNullParameter(item, "menuItem");
                homeActivity.trackMenuSelection(item.getItemId(), "nav-drawer");
                DrawerLayout drawerLayout = homeActivity.drawerLayout;
                // drawerLayout may be null, in which case no drawer is closed and the selection
                // still proceeds.
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
                if (item.getItemId() == R.id.menu_directory) {
                    FeaturedGroup featuredGroup = (FeaturedGroup) homeActivity.getViewModel().getFeaturedGroup().getValue();
                    // With no featured group loaded nothing navigates, yet the method still
                    // reports the item as handled.
                    if (featuredGroup != null) {
                        Account.Group group = featuredGroup.group;
                        Intrinsics.checkNotNullParameter(group, "group");
                        NavigationExtensions.navigateSafely(navigationController, new ActionToMemberDirectory(group), null);
                    }
                } else {
                    // Only here does the returned flag come from navigation; the directory branch
                    // always returns true.
                    handled = homeActivity.navigateToItem(navigationController, item, false);
                }
                return handled;
            }
            default: {
                HomeActivity homeActivity = this.activity;
                NavController navigationController = this.navController;
                Set destinations = HomeActivity.topLevelDestinations;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(navigationController, "$navController");
                Intrinsics.checkNotNullParameter(item, "item");
                homeActivity.trackMenuSelection(item.getItemId(), "bottom-nav");
                // The navigation result is discarded, so the bottom bar always treats the item as
                // selected.
                homeActivity.navigateToItem(navigationController, item, false);
                return true;
            }
        }
    }
}
