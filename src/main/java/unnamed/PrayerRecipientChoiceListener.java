package unnamed;

import android.content.DialogInterface;

import com.lansavio.repository.models.post.prayer.Prayer;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;

/**
 * A choice in the prayer-recipient dialog (index into R.array.prayer_recipient_choices, in the
 * order of PrayerRecipient): the composer and a prayer that names a recipient take it, and the
 * dialog closes.
 */
public final class PrayerRecipientChoiceListener implements DialogInterface.OnClickListener {
    public final PrayerEditorFragment fragment;

    public PrayerRecipientChoiceListener(PrayerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrayerEditor state = fragment.getComposerState();
        PrayerRecipient recipient = PrayerRecipient.values()[which];
        state.recipient = recipient;
        Prayer prayer = state.getPrayer();
        if (prayer instanceof Prayer.Petition) {
            state.setPrayer(new Prayer.Petition(recipient, state.content));
        } else if (prayer instanceof Prayer.Intercession) {
            state.setPrayer(new Prayer.Intercession(recipient));
        } else if (prayer instanceof Prayer.Blessing) {
            state.setPrayer(new Prayer.Blessing(recipient));
        }
        dialog.dismiss();
    }
}
