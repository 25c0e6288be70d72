package unnamed;

/** Stands for the library object TaskRunnable's default kind deactivates once its run comes up. */
public interface SharedInstance {
    void setActive(boolean active);
}
