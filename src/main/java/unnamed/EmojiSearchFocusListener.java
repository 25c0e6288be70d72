/*
 * Reads the sheet's view model on each focus change and sets two of its values. searchActive
 * follows the focus. categories switches to the model's default emojis while focused and back to
 * the category items when focus is lost. Only the losing path clears the search view's focus,
 * after the model is updated.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet;
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerViewModel;

/**
 * Switches the emoji picker between search results and categories as the search view gains or
 * loses focus.
 */
public final class EmojiSearchFocusListener implements View.OnFocusChangeListener {
    public final EmojiPickerBottomSheet sheet;
    public final SearchView searchView;

    public EmojiSearchFocusListener(EmojiPickerBottomSheet sheet, SearchView searchView) {
        this.sheet = sheet;
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EmojiPickerBottomSheet sheet = this.sheet;
        SearchView searchView = this.searchView;
        int defaultValue = EmojiPickerBottomSheet.DEFAULT_VALUE;
        // Only the captured sheet is checked for null; the search view is used without a check.
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        if (hasFocus) {
            EmojiPickerViewModel model = sheet.getViewModel();
            model.searchActive.setValue(Boolean.TRUE);
            // The cast lets the default emoji list go into the same categories value that
            // otherwise holds the category items.
            model.categories.setValue((java.util.List) model.getDefaultEmojis());
        } else {
            EmojiPickerViewModel model2 = sheet.getViewModel();
            model2.searchActive.setValue(Boolean.FALSE);
            model2.categories.setValue(model2.getCategoryItems());
            searchView.clearFocus();
        }
    }
}
