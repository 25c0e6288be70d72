/*
 * Forwards Timber logs to Firebase Crashlytics: only priorities listed in LEVEL_NAMES pass
 * isLoggable, each becomes one breadcrumb line, and any throwable is also recorded as an
 * exception. The constructor tags reports with the user's id, and a null Crashlytics instance
 * turns logging into a no-op.
 */
package unnamed;

import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {
    public final FirebaseCrashlytics crashLogger;
    @Deprecated
    public static final Map LEVEL_NAMES = Map.of(7, "WTF", 6, "E", 5, "W", 4, "I");

    public CrashlyticsTree(FirebaseCrashlytics searchQueryUpdater, AuthenticatedUser authenticatedUser) {
        long j;
        this.crashLogger = searchQueryUpdater;
        // A userId of -1 yields an empty id string; 42 becomes "42".
        if (authenticatedUser.userId != -1) {
            j = authenticatedUser.userId;
        } else {
            j = -1;
        }
        String valueOf = j != -1 ? String.valueOf(j) : "";
        if (searchQueryUpdater != null) {
            searchQueryUpdater.setUserId(valueOf);
        }
    }

    @Override
    protected final boolean isLoggable(String str, int i) {
        // Keys 4 to 7 are Android's INFO, WARN, ERROR and ASSERT, so VERBOSE and DEBUG are
        // dropped.
        return LEVEL_NAMES.containsKey(Integer.valueOf(i));
    }

    @Override
    protected final void log(int i, String str, String str2, Throwable th) {
        FirebaseCrashlytics searchQueryUpdater = this.crashLogger;
        if (searchQueryUpdater != null) {
            StringBuilder sb = new StringBuilder();
            // Priority 6, tag "Net" and message "timeout" give "E/Net: timeout".
            sb.append(LEVEL_NAMES.get(Integer.valueOf(i)));
            sb.append('/');
            sb.append(str);
            sb.append(": ");
            sb.append((Object) str2);
            searchQueryUpdater.log(sb.toString());
        }
        // The throwable is recorded as its own crash record.
        if (th != null) {
            FirebaseCrashlytics searchQueryUpdater2 = this.crashLogger;
            if (searchQueryUpdater2 != null) {
                searchQueryUpdater2.recordException(th);
            }
        }
    }
}
