package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansavio.mobile.login.LoginActivity;

/**
 * The keyboard's done action on the password field of {@link LoginActivity} submits the form, as
 * the submit button does; other actions are left to the field.
 */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public PasswordEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        activity.getSubmitButton().performClick();
        return true;
    }
}
