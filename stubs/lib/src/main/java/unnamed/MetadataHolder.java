package unnamed;

/** Stands for the library object DispatchRunnable2's default kind refreshes. */
public interface MetadataHolder {
    void refresh();
}
