/*
 * Builds a new fragment on each get(), pulling fresh values from three providers: type 0 makes a
 * FeedbackFragment, any other type a NotificationsFragment.
 */
package unnamed;

import javax.inject.Provider;

import com.lansavio.mobile.feedback.FeedbackFragment;
import com.lansavio.mobile.notifications.NotificationsFragment;

public final class FragmentProvider implements MeasurementService2 {

    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    @Override
    public Object get() {
        switch (this.type) {
            case 0:
                // The second provider must yield AppPreferences here but AppKeyValueStore for
                // other types; a mismatch fails with ClassCastException inside get().
                return new FeedbackFragment((ServiceLocator) this.firstProvider.get(), (AppPreferences) this.secondProvider.get(), (UsageReporter) this.thirdProvider.get());
            default:
                return new NotificationsFragment((ServiceLocator) this.firstProvider.get(), (AppKeyValueStore) this.secondProvider.get(), (UsageReporter) this.thirdProvider.get());
        }
    }

    /**
     * Both branches store the providers in the same way; only type decides which fragment is
     * built.
     */
    public FragmentProvider(Provider a, Provider b, Provider c, int i) {
        this.type = i;
        if (i != 1) {
            this.firstProvider = a;
            this.secondProvider = b;
            this.thirdProvider = c;
            return;
        }
        this.firstProvider = a;
        this.secondProvider = b;
        this.thirdProvider = c;
    }
}
