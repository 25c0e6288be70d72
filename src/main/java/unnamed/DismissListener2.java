/*
 * Forwards a popup window's dismissal to the owning PopupHost through its onPopupDismissed method.
 */
package unnamed;

import android.widget.PopupWindow;

public class DismissListener2 implements PopupWindow.OnDismissListener {
    public final PopupHost owner;

    public DismissListener2(PopupHost instance) {
        super();
        this.owner = instance;
    }

    @Override
    public void onDismiss() {
        owner.onPopupDismissed();
    }

}
