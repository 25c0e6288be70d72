package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import androidx.appcompat.app.AppCompatDialog;

/** Stands for AppCompatDialog with its package-private superDispatchKeyEvent: the dialog's own key dispatch, before AppCompat's key dispatcher. */
public class ActiveDialog extends AppCompatDialog {
    public ActiveDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Offers the event to the window's views, then to this dialog's key callbacks. */
    public boolean handleKeyEvent(KeyEvent event) {
        if (getWindow().superDispatchKeyEvent(event)) {
            return true;
        }
        return event.dispatch(this, getWindow().getDecorView().getKeyDispatcherState(), this);
    }

    /** Asks for a window feature before the content is set (supportRequestWindowFeature). */
    public boolean requestFeature(int featureId) {
        return supportRequestWindowFeature(featureId);
    }
}
