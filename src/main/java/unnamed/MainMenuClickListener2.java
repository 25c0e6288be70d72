/*
 * A single click listener class serves several main-menu buttons, and handlerIndex, fixed at
 * construction, picks the action. Index 0 opens the account screen titled with the user's alias,
 * and 1 opens the group list. Both 2 and 3 hand off to MainMenuFragment.navigateFromButton. Any
 * other value handles the pinned-group buttons through a deep link. Branches 0, 1 and the default
 * also record a usage event through the fragment's reporter.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.mainmenu.MainMenuFragment;

import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 to 3 falls to the pinned-group
     * branch.
     */
    public final int handlerIndex;
    public final MainMenuFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.handlerIndex) {
            case 0:
                final MainMenuFragment mainMenuFragment = this.fragment;
                int i = MainMenuFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(mainMenuFragment, "this$0");
                NavHeaderState navHeaderState = (NavHeaderState) mainMenuFragment.getViewModel().userInfoHolder.getValue();
                String title;
                // A missing header state or a null alias gives an empty title, so the bundle never
                // holds null.
                if (navHeaderState == null || (title = navHeaderState.getAlias()) == null) {
                    title = "";
                }
                NavHostFragment.findNavController(mainMenuFragment).navigate(R.id.to_account_activity, BundleKt.bundleOf(new Pair("title", title)));
                mainMenuFragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_CURRENT_USER_ACTIVITY);
                return;
            case 1:
                final MainMenuFragment mainMenuFragment2 = this.fragment;
                int i2 = MainMenuFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(mainMenuFragment2, "this$0");
                // The event is recorded before navigating, so it is logged even if navigation
                // fails.
                mainMenuFragment2.usageReporter.track(UsageEvent.MAIN_MENU_VIEW_MORE_PINNED_GROUPS);
                NavHostFragment.findNavController(mainMenuFragment2).navigate(R.id.to_group_list);
                return;
            case 2:
                MainMenuFragment.navigateFromButton(this.fragment, view);
                return;
            case 3:
                MainMenuFragment.navigateFromButton(this.fragment, view);
                return;
            default:
                final MainMenuFragment mainMenuFragment3 = this.fragment;
                int i3 = MainMenuFragment.INITIAL_STATE;
                Objects.requireNonNull(mainMenuFragment3);
                int id = view.getId();
                // Stays -1 when the clicked view is not one of the five pinned-group buttons, and
                // that -1 is still reported.
                int i4 = -1;
                switch (id) {
                    // Button ids map to zero-based slots, from first as 0 through fifth as 4.
                    case R.id.button_fifth_pinned_group:
                        i4 = 4;
                        break;
                    case R.id.button_first_pinned_group:
                        i4 = 0;
                        break;
                    case R.id.button_fourth_pinned_group:
                        i4 = 3;
                        break;
                    case R.id.button_second_pinned_group:
                        i4 = 1;
                        break;
                    case R.id.button_third_pinned_group:
                        i4 = 2;
                        break;
                }
                mainMenuFragment3.usageReporter.trackWithProperties(UsageEvent.MAIN_MENU_NAVIGATE_TO_PINNED_GROUP, MapsKt.mapOf(new Pair("pinnedGroupIndex", Integer.valueOf(i4))));
                // The view's tag is appended to the fixed base URI as its path, and the navigation
                // controller then resolves that URI as a deep link.
                Uri uri = Uri.parse("https://app.example/" + view.getTag());
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                NavHostFragment.findNavController(mainMenuFragment3).navigate(uri);
                return;
        }
    }

    /**
     * The same fragment instance backs every branch, and the index decides which branch runs.
     */
    public MainMenuClickListener2(MainMenuFragment mainMenuFragment, int i) {
        this.handlerIndex = i;
        this.fragment = mainMenuFragment;
    }
}
