package unnamed;

import android.content.DialogInterface;

import com.lansavio.repository.models.post.prayer.Prayer;

/**
 * A choice in the prayer-kind dialog. The index follows R.array.prayer_kind_choices; kinds that
 * name a recipient or content keep the composer's current ones. The dialog then closes, and its
 * dismiss listener puts the new sentence into the label.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PrayerEditorFragment fragment;

    public DialogClickListener(PrayerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrayerEditor state = fragment.getComposerState();
        Prayer prayer;
        switch (which) {
            case 0:
                prayer = new Prayer.Petition(state.recipient, state.content);
                break;
            case 1:
                prayer = Prayer.Praise.instance;
                break;
            case 2:
                prayer = Prayer.Thanksgiving.instance;
                break;
            case 3:
                prayer = Prayer.Complaint.instance;
                break;
            case 4:
                prayer = new Prayer.Intercession(state.recipient);
                break;
            case 5:
                prayer = new Prayer.Blessing(state.recipient);
                break;
            case 6:
                prayer = Prayer.Query.instance;
                break;
            case 7:
                prayer = Prayer.Repentance.instance;
                break;
            case 8:
                prayer = Prayer.Affirmation.instance;
                break;
            default:
                prayer = Prayer.Other.instance;
                break;
        }
        state.setPrayer(prayer);
        dialog.dismiss();
    }
}
