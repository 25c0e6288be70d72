package unnamed;

/** Stands for the library object TaskRunnable kind 10 refreshes on a later run. */
public interface RefreshController {
    void refresh();
}
