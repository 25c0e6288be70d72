package unnamed;

/** Stands for the unidentified dispatcher that DispatcherBinding holds; its callers name no member of it. */
public interface Dispatcher2 {
}
