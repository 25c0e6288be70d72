package unnamed;

import android.widget.AutoCompleteTextView;

/** Stands for Material's package-private DropdownMenuEndIconDelegate as its touch listener sees it: it opens and closes the field's dropdown. */
public class DropdownController {
    public boolean popupVisible;
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }

    /** Closes the dropdown when it shows, otherwise focuses the field and opens it. */
    public static void toggleDropdown(DropdownController owner, AutoCompleteTextView view) {
        if (view == null) {
            return;
        }
        if (view.isPopupShowing()) {
            view.dismissDropDown();
            owner.showing = false;
        } else {
            view.requestFocus();
            view.showDropDown();
            owner.showing = true;
            owner.popupVisible = true;
        }
    }
}
