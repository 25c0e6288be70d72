package unnamed;

import android.widget.TextView;

/**
 * A screen whose choice dialogs, when dismissed, put the screen's label text back into its label
 * view (the prayer composer's sentence after a kind, recipient or content dialog closes).
 */
public interface DialogFragmentHost {
    /** The view showing the label, or null before the view exists. */
    TextView getLabelView();

    /** The label text built from the current choices. */
    CharSequence getLabelText();
}
