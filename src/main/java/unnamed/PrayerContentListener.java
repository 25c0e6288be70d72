package unnamed;

import android.content.DialogInterface;

import com.lansavio.repository.models.post.prayer.PrayerContent;

/**
 * A choice in the prayer-content dialog (index into R.array.prayer_content_choices, in the order
 * of PrayerContent): the petition takes it, and the dialog closes.
 */
public final class PrayerContentListener implements DialogInterface.OnClickListener {
    public final PrayerEditorFragment fragment;

    public PrayerContentListener(PrayerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getComposerState().setContent(PrayerContent.values()[which]);
        dialog.dismiss();
    }
}
