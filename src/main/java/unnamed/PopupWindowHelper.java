/*
 * Static pass-throughs for PopupWindow: show the popup below an anchor with offsets and gravity,
 * and set whether it may overlap the anchor.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void showPopupAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity) {
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /** Whether the popup may overlap its anchor (PopupWindowCompat.setOverlapAnchor). */
    public static void setFlag(PopupWindow popupWindow, boolean overlapAnchor) {
        androidx.core.widget.PopupWindowCompat.setOverlapAnchor(popupWindow, overlapAnchor);
    }
}
