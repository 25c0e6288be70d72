package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

/** The prayer-recipient dialog closed: the label shows the sentence for the current choices. */
public final class PrayerRecipientCancelListener implements DialogInterface.OnDismissListener {
    public final PrayerEditorFragment fragment;

    public PrayerRecipientCancelListener(PrayerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        TextView label = fragment.getLabelView();
        if (label != null) {
            label.setText(fragment.getLabelText());
        }
    }
}
