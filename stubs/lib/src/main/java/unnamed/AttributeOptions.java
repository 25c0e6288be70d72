package unnamed;

/**
 * Stands for the AutoValue constructor marker of Crashlytics' package-private model classes (an
 * R8-made synthetic class): CustomAttribute's constructor takes it and ignores it.
 */
public final class AttributeOptions {
    private AttributeOptions() {
    }
}
