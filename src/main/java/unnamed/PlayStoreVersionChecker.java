/*
 * Decides whether the installed com.android.vending package is new enough for Install Referrer,
 * answering false whenever the check cannot complete.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class PlayStoreVersionChecker {
	public final com.google.android.gms.measurement.internal.d service;

	public PlayStoreVersionChecker(MeasurementService service) {
		this.service = service.measurement;
	}

	public boolean isPlayStoreCompatible() {
		try {
			PackageHolder holder = PackageUtils.holderFor(this.service.a_13);
			// A missing holder is logged and treated as incompatible.
			if (holder == null) {
				this.service.e().i.c("Failed to get PackageManager for Install Referrer Play Store compatibility check");
				return false;
			}

			PackageInfo packageInfo = holder.context.getPackageManager().getPackageInfo("com.android.vending", 128);
			int versionCode = packageInfo.versionCode;
			// Compatible only when versionCode is at least the fixed threshold; an equal value
			// passes.
			return versionCode >= 80837300;
		} catch (Exception e) {
			this.service.e().i.d("Failed to retrieve Play Store version for Install Referrer", e);
			return false;
		}
	}
}
