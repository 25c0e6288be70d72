/*
 * get() returns an object chosen by type: 0 gives the FirebaseInstallations singleton, 1 a new
 * OssNoticesFragment, 2 and 3 an ObjectFactory built with 0 and 1, and any other value, negatives
 * included, an ObjectFactory built with 2.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;
import com.lansavio.mobile.mainmenu.settings.OssNoticesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceProvider implements MeasurementService2 {
	public final int type;

	public ServiceProvider(int i) {
		this.type = i;
	}

	@Override // unnamed.MeasurementService2
	public final Object get() {
		switch (this.type) {
			case 0: {
				FirebaseInstallations instance = FirebaseInstallations.getInstance();
				Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
				return instance;
			}
			case 1: {
				return new OssNoticesFragment();
			}
			case 2: {
				return new ObjectFactory(0);
			}
			case 3: {
				return new ObjectFactory(1);
			}
			default: {
				return new ObjectFactory(2);
			}
		}
	}
}
