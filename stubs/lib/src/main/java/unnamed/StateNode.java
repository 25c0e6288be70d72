package unnamed;

/**
 * Stands for kotlinx.coroutines' internal Incomplete job state as BooleanState implements it: whether
 * the state is active, and the snapshot (list of handlers) it holds, if any.
 */
public interface StateNode {
    boolean isReady();

    Snapshot getSnapshot();
}
