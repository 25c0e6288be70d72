package unnamed;

import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * Forwards info and higher lines to the crash logger. Throwables also go there as separate crash
 * records.
 */
public final class CrashReportingTree extends LoggingTree {
    public final SearchQueryUpdater crashLogger;
    @Deprecated
    public static final Map LEVEL_NAMES = Maps.mapOf(new Pair4(7, "WTF"), new Pair4(6, "E"), new Pair4(5, "W"), new Pair4(4, "I"));

    public CrashReportingTree(SearchQueryUpdater searchQueryUpdater, AuthenticatedUser authenticatedUser) {
        long j;
        this.crashLogger = searchQueryUpdater;
        // A userId of -1 means no user, and the logger then gets an empty string. Both branches
        // leave j equal to userId.
        if (authenticatedUser.userId != -1) {
            j = authenticatedUser.userId;
        } else {
            j = -1;
        }
        String valueOf = j != -1 ? String.valueOf(j) : "";
        // crashLogger may be null. Every use checks it, and prepareLog runs regardless.
        if (searchQueryUpdater != null) {
            searchQueryUpdater.updateQuery(valueOf);
        }
    }

    @Override
    public final boolean isLoggable(String str, int i) {
        // Only priorities 4 to 7 are logged, so 2 and 3 are dropped.
        return LEVEL_NAMES.containsKey(Integer.valueOf(i));
    }

    @Override
    public final void log(int i, String str, String str2, Throwable th) {
        Object obj = str2;
        prepareLog(i, null, str, Arrays.copyOf(new Object[]{obj, th}, 2));
        SearchQueryUpdater searchQueryUpdater = this.crashLogger;
        if (searchQueryUpdater != null) {
            StringBuilder sb = new StringBuilder();
            // Builds "E/tag: message". For example, priority 6, tag Net and message timeout give
            // "E/Net: timeout". A null message appends "null".
            sb.append(LEVEL_NAMES.get(Integer.valueOf(i)));
            sb.append('/');
            sb.append(str);
            sb.append(": ");
            sb.append((Object) str2);
            String sb2 = sb.toString();
            CrashReportSender crashReportSender = searchQueryUpdater.host;
            Objects.requireNonNull(crashReportSender);
            // Time is relative to the sender's startTime, unlike the crash record's absolute time.
            long currentTimeMillis = System.currentTimeMillis() - crashReportSender.startTime;
            SessionController sessionController = crashReportSender.session;
            sessionController.crashHandler.post(new DeferredCallTask(sessionController, currentTimeMillis, sb2));
        }
        // The throwable is posted with the current thread to the same crashHandler as the log
        // line.
        if (th != null) {
            SearchQueryUpdater searchQueryUpdater2 = this.crashLogger;
            if (searchQueryUpdater2 != null) {
                SessionController sessionController2 = searchQueryUpdater2.host.session;
                Thread currentThread = Thread.currentThread();
                Objects.requireNonNull(sessionController2);
                long currentTimeMillis2 = System.currentTimeMillis();
                CrashHandlerRunnerHolder crashHandlerRunnerHolder = sessionController2.crashHandler;
                CrashRecord crashRecord = new CrashRecord(sessionController2, currentTimeMillis2, th, currentThread);
                Objects.requireNonNull(crashHandlerRunnerHolder);
                crashHandlerRunnerHolder.post(new InsertRunnable(crashHandlerRunnerHolder, crashRecord));
            }
        }
    }
}
