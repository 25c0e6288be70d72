/*
 * Decides whether a persisted installation auth token must be refreshed, and treats it as expired
 * an hour before its stated end. A lazily created shared instance supplies the current time.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.SystemClock;
import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ExpiryPolicy {
	// 1 hour
	public static final long EXPIRY_MARGIN_SECONDS = TimeUnit.HOURS.toSeconds(1);
	/**
	 * Matches a 39-character string: the letter A followed by 38 word characters or hyphens.
	 */
	public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
	public static ExpiryPolicy instance;
	
	public final SystemClock clock;
	
	public ExpiryPolicy(final SystemClock clock) {
		this.clock = clock;
	}
	
	public static ExpiryPolicy getInstance() {
		final SystemClock realClock = SystemClock.getInstance();
		if (instance == null)
			instance = new ExpiryPolicy(realClock);
		return instance;
	}
	
	public long nowMillis() {
		Objects.requireNonNull(clock);
		return System.currentTimeMillis();
	}
	
	public long nowSeconds() {
		return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
	}

	public boolean isExpired(final PersistedInstallationEntry haystack) {
		// Validate
		if (TextUtils.isEmpty(haystack.getAuthToken()))
			return true;
		
		// Expired once less than the margin of validity remains.
		final long refNow = nowSeconds() + EXPIRY_MARGIN_SECONDS;
		final long refEndOfLoop = haystack.getTokenCreationEpochInSecs() + haystack.getExpiresInSecs();
		
		// E.g. a token created at 1000 with expiresIn 3600 ends at 4600. At now 1000 the reference
		// is 4600, and 4600 < 4600 is false, so it is not expired; at now 1001 it is.
		return refEndOfLoop < refNow;
	}
}
