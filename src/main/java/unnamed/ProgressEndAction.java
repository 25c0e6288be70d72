package unnamed;

import android.widget.ProgressBar;

import com.lansavio.mobile.login.LoginActivity;

/**
 * Runs when the sign-in progress bar has faded out: the bar is hidden and the buttons that the
 * loading state faded out come back for the current mode (the submit button, plus create-account
 * and forgot-password in sign-in mode or sign-in in the other modes).
 */
public final class ProgressEndAction implements Runnable {
    public final ProgressBar progressBar;
    public final LoginActivity activity;

    public ProgressEndAction(ProgressBar progressBar, LoginActivity activity) {
        this.progressBar = progressBar;
        this.activity = activity;
    }

    @Override
    public void run() {
        progressBar.setVisibility(8);
        activity.fadeInButton(activity.getSubmitButton());
        if (activity.getMode() == LoginActivity.LoginScreenMode.SIGN_IN) {
            activity.fadeInButton(activity.getCreateAccountButton());
            activity.fadeInButton(activity.getForgotPasswordButton());
        } else {
            activity.fadeInButton(activity.getSignInButton());
        }
    }
}
