package unnamed;

/**
 * Stands for AndroidX Transition's package-private WindowIdImpl: the marker type of a view's window
 * identity, compared with equals; WindowIdentity (the project's copy of WindowIdApi18) implements it.
 */
public interface WindowIdImpl {
}
