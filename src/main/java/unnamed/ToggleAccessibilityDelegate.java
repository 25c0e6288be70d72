/*
 * Sets the spoken description of the picker's toggle button from the button's current visibility.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.R;

public class ToggleAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final CalendarHost picker;

    public ToggleAccessibilityDelegate(CalendarHost calendarHost) {
        picker = calendarHost;
    }

    @Override
    public void initializeNodeInfo(View view, NodeInfoWrapper info) {
        // The default delegate fills the node info first, so everything it sets stays and only the
        // description is replaced afterwards.
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);

        info.setContentDescription(
                picker.toggleButton.getVisibility() == View.VISIBLE
                        ? picker.getString(R.string.mtrl_picker_toggle_to_year_selection)
                        : picker.getString(R.string.mtrl_picker_toggle_to_day_selection));
    }
}
