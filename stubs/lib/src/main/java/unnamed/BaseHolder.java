package unnamed;

/** Stands for the unidentified base of DelegateHolder, which adds nothing to it but the delegate it holds. */
public abstract class BaseHolder {
}
