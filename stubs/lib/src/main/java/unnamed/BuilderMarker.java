package unnamed;

/**
 * Stands for the AutoValue constructor marker of Crashlytics' package-private operating-system
 * model (an R8-made synthetic class): OperatingSystemInfo's constructor takes it and ignores it.
 */
public final class BuilderMarker {
    private BuilderMarker() {
    }
}
