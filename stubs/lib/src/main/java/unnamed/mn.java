package unnamed;

/**
 * Stands for the AutoValue constructor marker of Crashlytics' package-private event device model
 * (an R8-made synthetic class): DeviceStatus's constructor takes it and ignores it.
 */
public final class mn {
    private mn() {
    }
}
