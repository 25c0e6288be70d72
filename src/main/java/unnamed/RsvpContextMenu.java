/*
 * Builds its AnchoredPopup from the RSVP context menu layout, passing the parent and false.
 */
package unnamed;

import android.view.ViewGroup;

import com.lansavio.mobile.R;

public final class RsvpContextMenu {

    public final AnchoredPopup popup;

    public RsvpContextMenu(ViewGroup parent) {
        popup = new AnchoredPopup(R.layout.layout_rsvp_context_menu, parent, false);
    }
}
