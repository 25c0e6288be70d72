package unnamed;

/** Stands for the library's pending result that TaskRunnable kind 7 completes with null. */
public interface ResultHolder {
    void complete(Object result);
}
