/*
 * Shared, stateless dialog click listener, reached through INSTANCE, that dismisses the dialog
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansavio.mobile.messages.RecipientsChooserFragment;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
