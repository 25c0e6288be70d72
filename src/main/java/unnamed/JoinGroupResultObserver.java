/*
 * Observer that shows a Snackbar after an attempt to join a group, with behaviour chosen by kind.
 * Kind 0 receives a MembershipChange. It clears the activity intent's data and picks a message
 * from the group's alias, its membership kind and whether that kind changed. Its View action goes
 * through ActionClickListener. Every other kind receives a String. When that String is non-null,
 * it shows the error-joining message with a View action through SwitchClickListener. Both branches
 * anchor the Snackbar to the activity's bottom navigation and show nothing when that view is null.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Set;

public final class JoinGroupResultObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for membership results, anything else for error strings.
     */
    public final int kind;
    public final HomeActivity homeActivity;
    public final NavController navController;

    public JoinGroupResultObserver(HomeActivity homeActivity, NavController navController, int i) {
        this.kind = i;
        this.homeActivity = homeActivity;
        this.navController = navController;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        NavController navController = this.navController;
        Snackbar snackbar = null;
        switch (this.kind) {
            case 0:
                MembershipChange membershipChange = (MembershipChange) obj;
                Set topLevelDestinationIds = HomeActivity.topLevelDestinationIds;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // Done before the message is built, so the intent loses its data URI even when a
                // null membership ends the call early.
                homeActivity.getIntent().setData(null);
                Account.Group group = membershipChange.getGroup();
                String label = group.alias;
                // A changed membership gets "joined" or "followed" wording, and an unchanged one
                // gets "already joined" or "already followed". The requested-join wording is the
                // same in both cases.
                if (membershipChange.getMembershipKindHasChanged()) {
                    MembershipKind membershipKind = group.membership;
                    // Ordinals are shifted by one and null becomes -1. A null membership returns
                    // with no Snackbar. Ordinal 0 gives the requested text, ordinals 1 to 3 the
                    // joined text, and 4 to 5 the followed text. Any later ordinal throws
                    // NoWhenBranchMatchedException.
                    switch (membershipKind == null ? -1 : membershipKind.ordinal() + 1) {
                        case -1:
                            return;
                        case 1:
                            label = homeActivity.getString(R.string.label_requested_join_group, label);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            label = homeActivity.getString(R.string.label_joined_group, label);
                            break;
                        case 5:
                        case 6:
                            label = homeActivity.getString(R.string.label_followed_group, label);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    MembershipKind membershipKind2 = group.membership;
                    switch (membershipKind2 != null ? membershipKind2.ordinal() + 1 : -1) {
                        case -1:
                            return;
                        case 1:
                            label = homeActivity.getString(R.string.label_requested_join_group, label);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            label = homeActivity.getString(R.string.label_already_joined_group, label);
                            break;
                        case 5:
                        case 6:
                            label = homeActivity.getString(R.string.label_already_followed_group, label);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                Intrinsics.checkNotNullExpressionValue(label, "if (membershipChange.isC…          }\n            }");
                BottomNavigationView bottomNavigationView = homeActivity.bottomNavigationView;
                if (bottomNavigationView != null) {
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    snackbar = Snackbar.make(bottomNavigationView, label, 0);
                    // Anchoring puts the Snackbar above the bottom navigation instead of over it.
                    snackbar.setAnchorView(homeActivity.bottomNavigationView);
                }
                if (snackbar != null) {
                    snackbar.setAction(R.string.label_view, new ActionClickListener(group, homeActivity, navController));
                }
                if (snackbar != null) {
                    snackbar.show();
                }
                return;
            default:
                String str = (String) obj;
                Set topLevelDestinationIds2 = HomeActivity.topLevelDestinationIds;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // A null String means there is no error to report, so nothing is shown.
                if (str != null) {
                    BottomNavigationView bottomNavigationView2 = homeActivity.bottomNavigationView;
                    if (bottomNavigationView2 != null) {
                        snackbar = Snackbar.make(bottomNavigationView2, R.string.error_joining_group, 0);
                        snackbar.setAnchorView(homeActivity.bottomNavigationView);
                    }
                    if (snackbar != null) {
                        // The View action gets the same String that came in, along with the
                        // activity and the nav controller.
                        snackbar.setAction(R.string.label_view, new SwitchClickListener(str, homeActivity, navController));
                    }
                    if (snackbar != null) {
                        snackbar.show();
                    }
                }
                return;
        }
    }
}
