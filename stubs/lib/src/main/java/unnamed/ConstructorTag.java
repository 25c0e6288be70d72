package unnamed;

/**
 * Stands for the AutoValue constructor marker of Crashlytics' package-private event application
 * model (an R8-made synthetic class): ApplicationConfig's constructor takes it and ignores it.
 */
public final class ConstructorTag {
    private ConstructorTag() {
    }
}
