package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {

	public static final int MUTABLE_FLAG = getMutableFlag();

	private static int getMutableFlag() {
		// Preview builds on SDK 30 report a single-letter codename from S to Z.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
				|| Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isAndroidS()
			? PendingIntent.FLAG_MUTABLE
			: 0;
	}

	private static boolean isAndroidS() {
		var codeName = Build.VERSION.CODENAME;
		return codeName.length() == 1 && codeName.charAt(0) >= 'S' && codeName.charAt(0) <= 'Z';
	}

}
