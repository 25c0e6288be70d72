package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * Stands for Crashlytics' package-private AutoValue implementation of an event log, as
 * ContentEncoder reads it.
 */
public final class ContentBox extends CrashlyticsReport.Session.Event.Log {
    public final String content;

    public ContentBox(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }
}
