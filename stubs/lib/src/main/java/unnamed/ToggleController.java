package unnamed;

/** Stands for the library object TaskRunnable kind 9 switches off on a later run. */
public interface ToggleController {
    void setEnabled(boolean enabled);
}
