/*
 * Dismiss listener serving two cases, chosen by which constructor was used. Kind 0 holds a WebView
 * JsResult: it cancels the result and dismisses the dialog. Kind 1 holds a DialogFragmentHost and
 * copies its label text into its label view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.widget.TextView;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(JsResult result) {
        this.kind = 0;
        this.target = result;
    }

    public DismissHandler(DialogFragmentHost host) {
        this.kind = 1;
        this.target = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every kind other than 0 falls into the host branch, so a new kind needs its own case.
        switch (this.kind) {
            case 0:
                JsResult jsResult = (JsResult) this.target;
                // A null result skips the cancel, but the dialog is still dismissed.
                if (jsResult != null) {
                    jsResult.cancel();
                }
                dialogInterface.dismiss();
                return;
            default:
                DialogFragmentHost host = (DialogFragmentHost) this.target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                TextView labelView = host.getLabelView();
                // When the host has no label view, nothing happens.
                if (labelView != null) {
                    labelView.setText(host.getLabelText());
                    return;
                }
                return;
        }
    }
}
