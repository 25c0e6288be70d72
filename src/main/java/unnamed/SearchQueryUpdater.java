/*
 * Stores a transformed search query in the host session's diffConfig, then submits an
 * InsertRunnable for that config to the session's executor.
 */
package unnamed;

public class SearchQueryUpdater {
    public final CrashReportSender host;

    public SearchQueryUpdater(CrashReportSender host) {
        this.host = host;
    }

    public void updateQuery(String query) {
        SessionController session = host.session;
        DiffConfig userIdHolder = session.diffConfig;
        // value is assigned before the runnable is submitted, so the task sees the new query. A
        // transformer that is not a QueryTransformer throws ClassCastException here.
        userIdHolder.value = ((QueryTransformer) userIdHolder.transformer).transform(query);
        session.executor.execute(new InsertRunnable(session, session.diffConfig));
    }
}
