/*
 * Click handler for the login screen whose constructor mode picks one of two actions. Mode 0
 * validates the form for the activity's current screen mode. When the fields pass, it launches a
 * coroutine in the activity's lifecycle scope to sign in, register or request a reset. When a
 * check fails, it shows an error Snackbar on the root layout and focuses the first bad field. Any
 * other mode switches the activity to the reset-password screen.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavio.mobile.R;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.snackbar.Snackbar;
import com.lansavio.mobile.login.LoginActivity;
import com.lansavio.repository.network.authapi.models.RegistrationDto;
import com.lansavio.repository.network.authapi.models.SignInDto;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Mode 0 submits the form in onClick; any other value only switches the screen to password
        // reset.
        this.mode = mode;
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0: {
                // Stops at once if activity is null, reporting the parameter name "this$0".
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ordinal 0 signs in, 1 creates an account, 2 requests a password reset
                int ordinal = activity.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Ordinals other than 0, 1 and 2 fall through and do nothing.
                        if (ordinal == 2) {
                            String email = activity.getEmailInput().getText().toString();
                            // A password reset checks only the email, not the names or the
                            // password.
                            if (EmailValidator.isValid(email)) {
                                // The coroutine runs in the activity's lifecycleScope, so it is
                                // cancelled when that lifecycle ends. The email read above is
                                // captured for the call.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        (scope, continuation) -> activity.requestPasswordReset(activity, email, continuation));
                            } else {
                                ConstraintLayout layout = activity.getRootLayout();
                                Intrinsics.checkNotNullExpressionValue(layout, "root");
                                Snackbar.make(layout, R.string.error_message_invalid_email, Snackbar.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        String email = activity.getEmailInput().getText().toString();
                        // Validity is computed once and reused both in the combined check and in
                        // the error chain below.
                        boolean emailValid = EmailValidator.isValid(email);
                        // Registration needs all three checks to pass at the same moment.
                        if (activity.areNamesFilled() && emailValid && activity.isPasswordFilled()) {
                            Editable firstName = activity.getFirstNameInput().getText();
                            Editable lastName = activity.getLastNameInput().getText();
                            // Joins first and last name with one space, for example "Ada" and
                            // "Lovelace" become "Ada Lovelace".
                            String name = firstName + " " + lastName;
                            String password = activity.getPasswordInput().getText().toString();
                            RegistrationDto dto = new RegistrationDto(name, email, password, false);
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> activity.createAccount(activity, dto, continuation));
                        } else if (!activity.areNamesFilled()) {
                            ConstraintLayout layout = activity.getRootLayout();
                            Intrinsics.checkNotNullExpressionValue(layout, "root");
                            Snackbar.make(layout, R.string.error_message_invalid_name, Snackbar.LENGTH_LONG).show();
                            activity.getFirstNameInput().requestFocus();
                        } else if (!emailValid) {
                            ConstraintLayout layout = activity.getRootLayout();
                            Intrinsics.checkNotNullExpressionValue(layout, "root");
                            Snackbar.make(layout, R.string.error_message_invalid_email, Snackbar.LENGTH_LONG).show();
                            activity.getEmailInput().requestFocus();
                            // Selecting the whole email lets the user overwrite it at once.
                            activity.getEmailInput().selectAll();
                        } else if (!activity.isPasswordFilled()) {
                            ConstraintLayout layout = activity.getRootLayout();
                            Intrinsics.checkNotNullExpressionValue(layout, "root");
                            Snackbar.make(layout, R.string.error_message_empty_password, Snackbar.LENGTH_LONG).show();
                            activity.getPasswordInput().requestFocus();
                            activity.getPasswordInput().selectAll();
                        }
                    }
                } else {
                    String email = activity.getEmailInput().getText().toString();
                    boolean emailValid = EmailValidator.isValid(email);
                    // Signing in checks the email and password only; the name fields are not
                    // consulted.
                    if (emailValid && activity.isPasswordFilled()) {
                        String password = activity.getPasswordInput().getText().toString();
                        SignInDto dto = new SignInDto(email, password);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> activity.signIn(activity, dto, continuation));
                    } else if (!emailValid) {
                        ConstraintLayout layout = activity.getRootLayout();
                        Intrinsics.checkNotNullExpressionValue(layout, "root");
                        Snackbar.make(layout, R.string.error_message_invalid_email, Snackbar.LENGTH_LONG).show();
                        activity.getEmailInput().requestFocus();
                        activity.getEmailInput().selectAll();
                    } else if (!activity.isPasswordFilled()) {
                        // Reached only with a valid email and an empty password.
                        ConstraintLayout layout = activity.getRootLayout();
                        Intrinsics.checkNotNullExpressionValue(layout, "root");
                        Snackbar.make(layout, R.string.error_message_empty_password, Snackbar.LENGTH_LONG).show();
                        activity.getPasswordInput().requestFocus();
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any mode other than 0 lands here, whatever the current screen.
                activity.setMode(LoginActivity.LoginScreenMode.RESET_PASSWORD);
                return;
            }
        }
    }
}
