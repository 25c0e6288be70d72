package unnamed;

/**
 * Stands for the sign-in library's obfuscated ISignInCallbacks stub: the local binder that the
 * sign-in service calls back.
 */
public abstract class SignInCallbacksStub extends BaseBinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
