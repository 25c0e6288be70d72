/*
 * On each finger lift, clears the owner's popupVisible flag if the owner reports it is showing,
 * then has the owner toggle the dropdown for this view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownController owner;
    public final AutoCompleteTextView dropdownView;

    public DropdownTouchListener(DropdownController owner, AutoCompleteTextView view) {
        this.owner = owner;
        this.dropdownView = view;
    }

    @Override
    public boolean onTouch(
            View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.isShowing()) {
                owner.popupVisible = false;
            }
            DropdownController.toggleDropdown(owner, dropdownView);
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
