package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public abstract class BundleUtils {

	/**
	 * Checks both values against null under the given parameter names, then reads {@code key} from the bundle.
	 */
	public static Object getBundleValue(Bundle bundle, String bundleName, String name, String nameParam, String key) {
		// The names only label the null checks, and key alone selects the value.
		Intrinsics.checkNotNullParameter(bundle, bundleName);
		Intrinsics.checkNotNullParameter(name, nameParam);
		return bundle.get(key);
	}
}
