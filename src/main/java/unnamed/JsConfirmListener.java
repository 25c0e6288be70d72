package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * The positive button of a JavaScript confirm dialog: confirms the page's result and closes the
 * dialog.
 */
public final class JsConfirmListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsConfirmListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (result != null) {
            result.confirm();
        }
        dialog.dismiss();
    }
}
