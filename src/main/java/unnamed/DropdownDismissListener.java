/*
 * When the dropdown is dismissed, marks the owning DropdownDelegate as dismissed, records the
 * wall-clock time of the dismissal and tells it the dropdown is no longer showing.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownDelegate owner;

    public DropdownDismissListener(DropdownDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dismissed = true;
        owner.dismissedAt = System.currentTimeMillis();
        DropdownDelegate.setShowing(owner, false);
    }
}
