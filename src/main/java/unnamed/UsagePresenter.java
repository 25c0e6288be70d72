package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * What one screen's injection is handed: the usage reporter it tracks its events with (a product of
 * SwitchingProvider).
 */
public final class UsagePresenter {
    public final UsageReporter usageReporter;

    /**
     * A null reporter is rejected here, so the field is never null.
     */
    public UsagePresenter(UsageReporter usageReporter) {
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        this.usageReporter = usageReporter;
    }
}
