package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

/**
 * Stands for Crashlytics' CrashlyticsAnalyticsListener (MultiCallback kind 10): the real class and
 * its constructor are package-private in the library. Analytics events that Crashlytics itself
 * logged ("clx" origin) go to eventReceiver, every other event to breadcrumbReceiver.
 */
public final class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public final int messageId;
    public AnalyticsEventReceiver breadcrumbReceiver;
    public AnalyticsEventReceiver eventReceiver;

    public AnalyticsListener(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        AnalyticsEventReceiver receiver = "clx".equals(params.getString("_o")) ? eventReceiver : breadcrumbReceiver;
        if (receiver != null) {
            receiver.onEvent(name, params);
        }
    }
}
