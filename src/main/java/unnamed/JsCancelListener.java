package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * The negative button of a JavaScript confirm dialog: cancels the page's result and closes the
 * dialog.
 */
public final class JsCancelListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsCancelListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (result != null) {
            result.cancel();
        }
        dialog.dismiss();
    }
}
