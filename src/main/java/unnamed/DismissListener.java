/*
 * Refreshes the host's label with the host's current label text whenever a dialog is dismissed,
 * doing nothing if the host has no label view at that moment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.widget.TextView;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragmentHost owner;

    public DismissListener(DialogFragmentHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragmentHost host = this.owner;
        // The owner is checked only when a dismiss happens, not at construction.
        Intrinsics.checkNotNullParameter(host, "this$0");
        TextView textView = host.getLabelView();
        if (textView != null) {
            textView.setText(host.getLabelText());
        }
    }
}
