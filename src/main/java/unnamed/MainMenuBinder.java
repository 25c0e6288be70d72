/*
 * Binds main menu views to LiveData updates, with one observer class covering six cases selected
 * by type. Types 0 to 4 each bind one of five pinned-group buttons to the received group through
 * the fragment. Type 0 also shows the pinned-groups divider only when a group is present. Any
 * other type treats the value as a featured group and sets the directory button's visibility and
 * click handler as well as the menu items' visibility. The view must be the inflated menu layout
 * containing these ids, or the null checks throw.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.lansavio.mobile.R;
import com.lansavio.mobile.mainmenu.MainMenuFragment;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.featuredgroup.FeaturedGroup;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuBinder implements Observer {
    /**
     * Selects the case in onChanged; 0 to 4 come from the three-argument constructor and 5 from
     * the two-argument one.
     */
    public final int type;
    /**
     * Root view searched with findViewById on every update, so views are looked up afresh each
     * time rather than cached.
     */
    public final View view;
    public final MainMenuFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch(type){
            case 0:{
                MainMenuFragment fragment = this.fragment;
                View view = this.view;
                Account.Group group = (Account.Group) o;
                int initialState = MainMenuFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                MaterialButton button = view.findViewById(R.id.button_first_pinned_group);
                // A missing id makes this check throw instead of passing null on to
                // bindGroupButton.
                Intrinsics.checkNotNullExpressionValue(button, "view.findViewById<Materi…utton_first_pinned_group)");
                fragment.bindGroupButton(button, group);
                View divider = view.findViewById(R.id.divider_pinned_groups);
                Intrinsics.checkNotNullExpressionValue(divider, "view.findViewById<View>(…id.divider_pinned_groups)");
                // 0 and 8 are View.VISIBLE and View.GONE, so a null group hides the divider.
                divider.setVisibility(group != null ? 0 : 8);
                break;
            }
            // Same as case 0 but for the second button, without the divider handling.
            case 1:{
                MainMenuFragment fragment = this.fragment;
                View view = this.view;
                Account.Group group = (Account.Group) o;
                int initialState = MainMenuFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                MaterialButton button = view.findViewById(R.id.button_second_pinned_group);
                Intrinsics.checkNotNullExpressionValue(button, "view.findViewById<Materi…tton_second_pinned_group)");
                fragment.bindGroupButton(button, group);
                break;
            }
            // Cases 2 to 4 repeat case 1 for the third, fourth and fifth buttons.
            case 2:{
                MainMenuFragment fragment = this.fragment;
                View view = this.view;
                Account.Group group = (Account.Group) o;
                int initialState = MainMenuFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                MaterialButton button = view.findViewById(R.id.button_third_pinned_group);
                Intrinsics.checkNotNullExpressionValue(button, "view.findViewById<Materi…utton_third_pinned_group)");
                fragment.bindGroupButton(button, group);
                break;
            }
            case 3:{
                MainMenuFragment fragment = this.fragment;
                View view = this.view;
                Account.Group group = (Account.Group) o;
                {
                    int initialState = MainMenuFragment.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(view, "$view");
                    MaterialButton button = view.findViewById(R.id.button_fourth_pinned_group);
                    Intrinsics.checkNotNullExpressionValue(button, "view.findViewById<Materi…tton_fourth_pinned_group)");
                    fragment.bindGroupButton(button, group);
                }
                break;
            }
            case 4:{
                MainMenuFragment fragment = this.fragment;
                View view = this.view;
                Account.Group group = (Account.Group) o;
                int initialState = MainMenuFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                MaterialButton button = view.findViewById(R.id.button_fifth_pinned_group);
                Intrinsics.checkNotNullExpressionValue(button, "view.findViewById<Materi…utton_fifth_pinned_group)");
                fragment.bindGroupButton(button, group);
                break;
            }
            // Reached for type 5 and for any type outside 0 to 4; the value must then be a
            // FeaturedGroup, or the cast throws.
            default:{
                View view = this.view;
                MainMenuFragment fragment = this.fragment;
                FeaturedGroup featuredGroup = (FeaturedGroup) o;
                int initialState = MainMenuFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Button directoryButton = (Button) view.findViewById(R.id.button_directory);
                Intrinsics.checkNotNullExpressionValue(directoryButton, "directoryButton");
                boolean canViewDirectory;
                Account.Group group;
                AvailableActions actions;
                // Walks featured group, its group and its available actions; a null anywhere along
                // the chain hides the directory button.
                if (featuredGroup != null && (group = featuredGroup.group) != null && (actions = group.availableActions) != null) {
                    // Comparing with Boolean.TRUE treats a null seeMembers the same as false.
                    canViewDirectory = Intrinsics.areEqual(actions.seeMembers, Boolean.TRUE);
                } else {
                    canViewDirectory = false;
                }
                directoryButton.setVisibility(canViewDirectory ? 0 : 8);
                View menuItems = view.findViewById(R.id.group_main_menu_items);
                Intrinsics.checkNotNullExpressionValue(menuItems, "view.findViewById<Group>…id.group_main_menu_items)");
                // Menu items follow whether the view model holds a user at the moment this
                // featured-group update arrives, not when the user value itself changes.
                menuItems.setVisibility(fragment.getViewModel().userLiveData.getValue() != null ? 0 : 8);
                // With a null featured group, any click listener set earlier stays on the button.
                if (featuredGroup != null) {
                    directoryButton.setOnClickListener(new ClickActionListener(featuredGroup, fragment));
                }
                break;
            }
        }
    }

    /**
     * Featured-group binding, fixed to type 5.
     */
    public MainMenuBinder(View view, MainMenuFragment instance1) {
        this.type = 5;
        this.view = view;
        this.fragment = instance1;
    }

    /**
     * Pinned-group binding: type picks the button, from 0 for the first through 4 for the fifth.
     */
    public MainMenuBinder(MainMenuFragment instance1, View view, int type) {
        this.type = type;
        this.fragment = instance1;
        this.view = view;
    }
}
