package unnamed;

import androidx.lifecycle.Observer;

import androidx.constraintlayout.widget.ConstraintLayout;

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
                int flags = LoginActivity.NO_FLAGS;
                jP.ensureParameter(loginActivity, "this$0");
                UserIdSink userIdSink = loginActivity.userIdSink;
                // The sink is optional; a null sink is skipped.
                if (userIdSink != null) {
                    userIdSink.accept(String.valueOf(userId));
                }
                // usageReporter must be set before a user ID arrives; this throws otherwise, after
                // the sink has already received the ID.
                if (loginActivity.usageReporter == null) {
                    jP.throwUninitializedProperty("usageReporter");
                    throw null;
                }
                jP.ensureExpression(userId, "userId");
                long longValue = userId;
                AnalyticsClient client = AnalyticsHub.instance();
                String id = String.valueOf(longValue);
                // The analytics user ID is set only when the client is ready; otherwise it is
                // skipped and login still completes.
                if (client.isReady("setUserId()")) {
                    client.runOnWorker(new SetUserIdTask(client, client, false, id));
                }
                // Runs only after the user ID has been handed to the sink and analytics.
                loginActivity.completeLogin();
                return;
            }
            default:
                LoginActivity loginActivity = this.activity;
                LoginError loginError = (LoginError) obj;
                int i2 = LoginActivity.NO_FLAGS;
                jP.ensureParameter(loginActivity, "this$0");
                // A null error shows no message.
                if (loginError != null) {
                    // The messages follow LoginError's declaration order, so reordering that enum
                    // changes which message appears.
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
                            // Any error beyond the five known ordinals throws.
                            throw new IllegalStateError();
                    }
                    ConstraintLayout constraintLayout = loginActivity.getRootLayout();
                    jP.ensureExpression(constraintLayout, "root");
                    Checks.showMessage(constraintLayout, i, 0, null, 12);
                    break;
                }
                break;
        }
    }
}
