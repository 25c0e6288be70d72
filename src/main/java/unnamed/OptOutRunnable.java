/*
 * Records an opt-out choice. Unless the source client's settings are disabled, it sets the
 * target's optedOut flag and stores the choice in the source's storage as 1 or 0 under "opt_out".
 */
package unnamed;

public class OptOutRunnable implements Runnable {
    public final AnalyticsClient source;
    public final AnalyticsClient target;
    public final boolean optOut;

    public OptOutRunnable(AnalyticsClient source, AnalyticsClient target, boolean optOut) {
        this.source = source;
        this.target = target;
        this.optOut = optOut;
    }

    @Override
    public void run() {
        // When the settings are disabled, neither the in-memory flag nor the stored value changes.
        if (!Checks.isDisabled(this.source.settings)) {
            boolean z = this.optOut;
            this.target.optedOut = z;
            this.source.storage.putLong("opt_out", z ? 1L : 0L);
        }
    }
}
