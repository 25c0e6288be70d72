package unnamed;

import android.os.IInterface;

/**
 * Stands for the sign-in library's obfuscated ISignInCallbacks interface; SignInServiceClient
 * passes it on as a binder and calls none of its methods.
 */
public interface SignInCallbacks extends IInterface {
}
