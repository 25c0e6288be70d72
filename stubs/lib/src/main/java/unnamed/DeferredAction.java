package unnamed;

/** Stands for the library action TaskRunnable kind 6 executes on a later run. */
public interface DeferredAction {
    void execute();
}
