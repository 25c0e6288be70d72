/*
 * LiveData observer whose kind, fixed by the constructor, picks one of two reactions. Kind 0
 * follows a ban appeal result, closing the dialog on success or showing an error snackbar on
 * failure. Kind 1 reacts to a pinned group list by toggling the pinned groups label, the view-all
 * button and the main menu items in the given view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.banappeal.BanAppealDialogFragment;
import com.lansavio.mobile.mainmenu.MainMenuFragment;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class UiObserver implements androidx.lifecycle.Observer {

    public final int kind;

    /**
     * view and button serve both kinds; owner is the dialog fragment for kind 0 and the main menu
     * fragment for kind 1.
     */
    public final View view;
    public final MaterialButton button;
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BanAppealDialogFragment dialogFragment = (BanAppealDialogFragment) this.owner;
                View view = this.view;
                MaterialButton submitButton = this.button;
                Boolean success = (Boolean) value;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(submitButton, "$submitButton");
                // A null result is ignored, so neither the dismiss nor the snackbar runs until a
                // true or false arrives.
                if (success != null) {
                    if (success.booleanValue()) {
                        dialogFragment.dismiss();
                    } else {
                        // The snackbar is anchored to the submit button, so it appears above the
                        // button instead of covering it.
                        SnackbarExtensionsKt.makeSnackbar(view, R.string.error_appeal_ban, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).setAnchorView(submitButton).show();
                    }
                }
                break;
            }
            case 1: {
                View view = this.view;
                View viewAllPinnedGroups = this.button;
                MainMenuFragment mainMenuFragment = (MainMenuFragment) this.owner;
                View pinnedGroupsLabel;
                List pinnedGroups = (List) value;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(viewAllPinnedGroups, "$viewAllPinnedGroups");
                Intrinsics.checkNotNullParameter(mainMenuFragment, "this$0");
                pinnedGroupsLabel = view.findViewById(R.id.label_pinned_groups);
                Intrinsics.checkNotNullExpressionValue(pinnedGroupsLabel, "view.findViewById<TextVi\u2026R.id.label_pinned_groups)");
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The label shows for any
                // non-empty list, and view-all shows only from six groups up: 5 groups shows the
                // label but hides view-all, while 6 shows both.
                boolean hasPinnedGroups = pinnedGroups != null && !pinnedGroups.isEmpty();
                pinnedGroupsLabel.setVisibility(!hasPinnedGroups ? 8 : 0);
                viewAllPinnedGroups.setVisibility((!hasPinnedGroups || pinnedGroups.size() < 6) ? 8 : 0);
                View mainMenuItems = view.findViewById(R.id.group_main_menu_items);
                Intrinsics.checkNotNullExpressionValue(mainMenuItems, "view.findViewById<Group>\u2026id.group_main_menu_items)");
                // The menu items stay hidden while the view model's user value is null, regardless
                // of the pinned groups.
                mainMenuItems.setVisibility(mainMenuFragment.getViewModel().userLiveData.getValue() == null ? 8 : 0);
                android.app.Activity activity = mainMenuFragment.getActivity();

                if (activity instanceof HomeActivity) {
                    HomeActivity homeActivity = (HomeActivity) activity;
                }
            }
        }
    }

    public UiObserver(View view, MaterialButton viewAllPinnedGroups, MainMenuFragment mainMenuFragment) {
        this.kind = 1;
        this.view = view;
        this.button = viewAllPinnedGroups;
        this.owner = mainMenuFragment;
    }

    public UiObserver(BanAppealDialogFragment dialogFragment, View view, MaterialButton submitButton) {
        this.kind = 0;
        this.owner = dialogFragment;
        this.view = view;
        this.button = submitButton;
    }
}
