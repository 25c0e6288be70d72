package unnamed;

/** Stands for the unidentified delegate that DelegateHolder and FxDelegate hold; their callers name no member of it. */
public interface Delegate {
}
