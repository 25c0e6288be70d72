/*
 * Reacts to scroll changes on two screens, chosen by a kind code that the constructor sets. For
 * the activity feed (kind 0) it toggles the compose bar's visibility LiveData, based on the list's
 * scroll offset and the old vertical scroll value. For the emoji picker (kind 1, the default
 * branch) it finds the category of the first visible grid item and updates the selected category.
 * It then stores the list's scroll offset in the view model's search query LiveData.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.mobile.activityfeed.ActivityFeedViewModel;
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet;
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerViewModel;
import com.lansavio.repository.models.emoji.EmojiCategoryKind;

import java.util.List;

public final class ScrollChangeListener implements View.OnScrollChangeListener {

    /**
     * 0 means the activity feed and 1 the emoji picker; the default branch handles every value
     * other than 0.
     */
    public final int kind;
    /**
     * An ActivityFeedFragment for kind 0, and a GridLayoutManager for kind 1.
     */
    public final Object target;
    public final RecyclerView recyclerView;
    /**
     * For kind 0, a ConstraintLayout whose height is the threshold; for kind 1, the
     * EmojiPickerBottomSheet.
     */
    public final Object anchor;

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            case 0: {
                ActivityFeedFragment activityFeedFragment = (ActivityFeedFragment)target;
                ActivityFeedViewModel viewModel = activityFeedFragment.getViewModel();
                // Near the top, meaning the list's vertical offset is below the anchor's height,
                // the bar is forced visible and nothing else runs; if it is already visible,
                // control falls through to the check below.
                if (recyclerView.computeVerticalScrollOffset() < ((ConstraintLayout)anchor).getHeight() && !Intrinsics.areEqual(viewModel.isComposeBarVisible().getValue(), Boolean.TRUE)) {
                    viewModel.isComposeBarVisible().setValue(Boolean.TRUE);
                    return;
                }

                // Nothing changes while loading or when the absolute oldScrollY is below 50;
                // otherwise visibility becomes oldScrollY > 0, so -60 hides the bar, 60 shows it
                // and 30 is ignored.
                if (!Boolean.TRUE.equals(viewModel.getLoadingState().getValue()) && Math.abs(oldScrollY) >= 50) {
                    boolean scrolledDown = oldScrollY > 0;
                    // Writes only when the value differs from the current one.
                    if (!Intrinsics.areEqual(viewModel.isComposeBarVisible().getValue(), scrolledDown)) {
                        viewModel.isComposeBarVisible().setValue(Boolean.valueOf(scrolledDown));
                    }
                }
                return;
            }
            default:
                GridLayoutManager gridLayoutManager = (GridLayoutManager)target;
                EmojiPickerBottomSheet bottomSheet = (EmojiPickerBottomSheet)anchor;
                int index = gridLayoutManager.findFirstVisibleItemPosition();
                // A position of -1 means no item is visible, and then nothing is updated at all.
                if (index != -1) {
                    EmojiPickerViewModel viewModel = bottomSheet.getViewModel();
                    List list = viewModel.getCategoryItems();
                    EmojiPickerItem listItem;
                    // When no category items are loaded, the category update is skipped, but the
                    // search query is still written.
                    if (list == null) {
                        listItem = null;
                    } else {
                        // The first visible position indexes straight into the category items, so
                        // that list must line up with the grid's adapter positions.
                        listItem = (EmojiPickerItem) list.get(index);
                    }

                    if (listItem != null) {
                        EmojiCategoryKind emojiCategoryKind;

                        // An emoji row takes its emoji's category; any other item is cast to
                        // EmojiCategoryItem, so a third item type would throw ClassCastException.
                        if (listItem instanceof EmojiPickerModel)
                            emojiCategoryKind = ((EmojiPickerModel)listItem).emoji.categoryKind;
                        else
                            emojiCategoryKind = ((EmojiCategoryItem)listItem).kind;

                        ((MutableLiveData) viewModel.getEmojis()).setValue(viewModel.getSelectedCategory().getValue());

                        // The emojis LiveData first receives the previously selected category, and
                        // only then is the selected category updated; RECENT maps to SMILEYS, so a
                        // RECENT header or emoji selects SMILEYS.
                        viewModel.getSelectedCategory().setValue(emojiCategoryKind == EmojiCategoryKind.RECENT ?
                                EmojiCategoryKind.SMILEYS :
                                emojiCategoryKind);
                    }
                    // Stores the recycler view's current vertical scroll offset, as an Integer, in
                    // the search query LiveData after any category update.
                    bottomSheet.getViewModel().getSearchQuery().setValue(recyclerView.computeVerticalScrollOffset());
                }
                return;
        }
    }

    public ScrollChangeListener(ActivityFeedFragment target, RecyclerView recyclerView, ConstraintLayout anchor) {
        kind = 0;
        this.target = target;
        this.recyclerView = recyclerView;
        this.anchor = anchor;
    }

    /**
     * The parameter order differs from the kind 0 constructor: layout manager, sheet, then
     * recycler view.
     */
    public ScrollChangeListener(GridLayoutManager target, EmojiPickerBottomSheet anchor, RecyclerView recyclerView) {
        kind = 1;
        this.target = target;
        this.anchor = anchor;
        this.recyclerView = recyclerView;
    }
}
