package unnamed;

import android.os.IInterface;

/**
 * Stands for the Maps library's obfuscated IMarkerDelegate remote interface; IMarkerDelegateStub
 * calls none of its methods.
 */
public interface IMarkerDelegate extends IInterface {
}
