/*
 * Observes login LiveData. One class serves two observers, chosen by classId, and each reports on
 * the activity that created it. A signed-in user ID goes to Crashlytics and Amplitude before the
 * screen moves on. A login error becomes a long Snackbar on the root layout.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lansavio.mobile.R;
import com.lansavio.mobile.login.LoginActivity;
import com.lansavio.mobile.login.LoginError;

public final class LoginCallback implements Observer {
    // 0 handles the signed-in user ID, any other value handles login errors.
    public final int classId;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity, int classId) {
        this.classId = classId;
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        switch (this.classId) {
            case 0: {
                LoginActivity loginActivity = this.activity;
                Long userId = (Long) obj;
                // A null activity throws here, before any side effect.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                FirebaseCrashlytics userIdSink = loginActivity.getCrashlytics();
                // The Crashlytics getter may return null, in which case only Amplitude receives
                // the ID.
                if (userIdSink != null) {
                    userIdSink.setUserId(String.valueOf(userId));
                }
                // If this field was never set, the call throws after Crashlytics already has the
                // ID, so Amplitude and navigation are skipped.
                if (loginActivity.appViewModelFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("usageReporter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(userId, "userId");
                // Unboxing is safe here because a null userId has already thrown in the check
                // above.
                long longValue = userId;
                AmplitudeClient client = Amplitude.getInstance();
                String id = String.valueOf(longValue);
                client.setUserId(id);
                // Navigation runs only after every available sink has the ID.
                loginActivity.navigateAfterLogin();
                return;
            }
            default:
                LoginActivity loginActivity = this.activity;
                LoginError loginError = (LoginError) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                if (loginError != null) {
                    // Messages follow the enum's declaration order: ordinal 0 shows invalid
                    // credentials, ordinal 3 shows network failure, and any ordinal past 4 throws
                    // NoWhenBranchMatchedException.
                    switch (loginError.ordinal()) {
                        case 0:
                            i = R.string.error_message_invalid_credentials;
                            break;
                        case 1:
                            i = R.string.error_message_creating_account;
                            break;
                        case 2:
                            i = R.string.error_message_reset_password;
                            break;
                        case 3:
                            i = R.string.error_message_network_failure;
                            break;
                        case 4:
                            i = R.string.error_email_taken;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // A null root layout throws in the next check instead of failing inside
                    // Snackbar.make.
                    ConstraintLayout constraintLayout = loginActivity.getRootLayout();
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
                    Snackbar.make(constraintLayout, i, Snackbar.LENGTH_LONG).show();
                    break;
                }
                // A null error shows no message.
                break;
        }
    }
}
