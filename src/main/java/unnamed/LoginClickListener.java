package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.CoroutineScopes;
import com.lansavio.mobile.login.LoginActivity;
import com.lansavio.mobile.login.LoginActivity$createAccount$1;
import com.lansavio.mobile.login.LoginActivity$requestPasswordReset$1;
import com.lansavio.mobile.login.LoginActivity$signIn$1;
import com.lansavio.repository.network.authapi.models.RegistrationDto;
import com.lansavio.repository.network.authapi.models.SignInDto;

/**
 * A click listener for {@link LoginActivity}.
 */
public final class LoginClickListener implements View.OnClickListener {

    /** The activity. */
    public final LoginActivity activity;

    /** The mode. */
    public final int mode;

    /**
     * Creates a click listener.
     *
     * @param activity LoginActivity
     * @param mode The mode.
     */
    public LoginClickListener(final LoginActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(final View view) {
        // Mode 0 submits the current screen; every other mode only switches to the reset-password
        // screen.
        switch (mode) {
            case 0: {
                int requestCode = LoginActivity.requestCode;
                jP.j(activity, "this$0");
                // Ordinal 0 signs in, 1 creates an account, 2 requests a password reset
                int ordinal = activity.screenMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // An ordinal above 2 does nothing.
                        if (ordinal == 2) {
                            String email = activity.getEmailField().getText().toString();
                            EmailValidator validator = EmailValidator.INSTANCE;
                            // An invalid email shows a snackbar instead of launching the reset
                            // request.
                            if (EmailValidator.isValid(email)) {
                                CoroutineLauncher.launch(CoroutineScopes.scopeOf(activity), null, 0,
                                        new LoginActivity$requestPasswordReset$1(activity, email, null), 3, null);
                            } else {
                                ConstraintLayout layout = activity.getRootLayout();
                                jP.i(layout, "root");
                                SnackbarExtensions.snackbar(layout, R.string.error_message_invalid_email, 0, 2).n();
                            }
                        }
                    } else {
                        String email = activity.getEmailField().getText().toString();
                        EmailValidator validator = EmailValidator.INSTANCE;
                        // Email validity is computed once so the error branches below reuse it.
                        boolean emailValid = EmailValidator.isValid(email);
                        // All three checks must pass before registering. Otherwise only the first
                        // failure, in the order name, email, password, is reported and its field
                        // focused.
                        if (activity.isNameValid() && emailValid && activity.isPasswordEntered()) {
                            Editable firstName = activity.getFirstNameField().getText();
                            Editable lastName = activity.getLastNameField().getText();
                            // The two fields are joined with one space, so "A" and "B" give "A B",
                            // and an empty last name leaves a trailing space.
                            String name = firstName + " " + lastName;
                            String password = activity.getPasswordField().getText().toString();
                            RegistrationDto dto = new RegistrationDto(name, email, password, false);
                            CoroutineLauncher.launch(CoroutineScopes.scopeOf(activity), null, 0,
                                    new LoginActivity$createAccount$1(activity, dto, null), 3, null);
                        } else if (!activity.isNameValid()) {
                            ConstraintLayout layout = activity.getRootLayout();
                            jP.i(layout, "root");
                            SnackbarExtensions.snackbar(layout, R.string.error_message_invalid_name, 0, 2).n();
                            activity.getFirstNameField().requestFocus();
                        } else if (!emailValid) {
                            ConstraintLayout layout = activity.getRootLayout();
                            jP.i(layout, "root");
                            SnackbarExtensions.snackbar(layout, R.string.error_message_invalid_email, 0, 2).n();
                            activity.getEmailField().requestFocus();
                            // Selecting the whole text lets the user retype the invalid email in
                            // one go.
                            activity.getEmailField().selectAll();
                        } else if (!activity.isPasswordEntered()) {
                            ConstraintLayout layout = activity.getRootLayout();
                            jP.i(layout, "root");
                            SnackbarExtensions.snackbar(layout, R.string.error_message_empty_password, 0, 2).n();
                            activity.getPasswordField().requestFocus();
                            activity.getPasswordField().selectAll();
                        }
                    }
                } else {
                    String email = activity.getEmailField().getText().toString();
                    EmailValidator validator = EmailValidator.INSTANCE;
                    boolean emailValid = EmailValidator.isValid(email);
                    // Sign-in checks no name; email is tested before password.
                    if (emailValid && activity.isPasswordEntered()) {
                        String password = activity.getPasswordField().getText().toString();
                        SignInDto dto = new SignInDto(email, password);
                        CoroutineLauncher.launch(CoroutineScopes.scopeOf(activity), null, 0,
                                new LoginActivity$signIn$1(activity, dto, null), 3, null);
                    } else if (!emailValid) {
                        ConstraintLayout layout = activity.getRootLayout();
                        jP.i(layout, "root");
                        SnackbarExtensions.snackbar(layout, R.string.error_message_invalid_email, 0, 2).n();
                        activity.getEmailField().requestFocus();
                        activity.getEmailField().selectAll();
                    } else if (!activity.isPasswordEntered()) {
                        ConstraintLayout layout = activity.getRootLayout();
                        jP.i(layout, "root");
                        SnackbarExtensions.snackbar(layout, R.string.error_message_empty_password, 0, 2).n();
                        // Unlike the registration branch, the password field is focused but not
                        // selected.
                        activity.getPasswordField().requestFocus();
                    }
                }
                return;
            }
            default: {
                int requestCode = LoginActivity.requestCode;
                jP.j(activity, "this$0");
                // This only changes the screen mode, with no validation or request.
                activity.setScreenMode(LoginActivity.LoginScreenMode.RESET_PASSWORD);
                return;
            }
        }
    }
}
