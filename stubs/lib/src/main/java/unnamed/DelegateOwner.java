package unnamed;

/** Stands for the unidentified contract that FxDelegate implements; its callers name no member of it. */
public interface DelegateOwner {
}
