/*
 * Answers a tap in a list dialog whose entries are label strings. The tapped index picks a string
 * from choices, and the fragment's map from kind to label is searched for an entry whose label is
 * equal to it.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind;

import java.util.Map;

/**
 * A choice in the interaction-kind dialog: the kind whose label is the chosen entry becomes the
 * interaction's kind, and the dialog closes.
 */
public final class InteractionKindChoiceListener implements DialogInterface.OnClickListener {
    public final String[] choices;
    public final PersonInteractionFragment fragment;

    public InteractionKindChoiceListener(String[] choices, PersonInteractionFragment fragment) {
        this.choices = choices;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Map<InteractionKind, String> labels = fragment.getKindLabels();
        if (labels != null) {
            // Matching is by label text, so if two kinds share a label, the first one the map
            // yields wins. With a null map or no match, the kind stays as it was, but the dialog
            // still closes.
            for (Map.Entry<InteractionKind, String> entry : labels.entrySet()) {
                if (entry.getValue().equals(choices[which])) {
                    fragment.getViewModel().setInteractionKind(entry.getKey());
                    break;
                }
            }
        }
        dialog.dismiss();
    }
}
