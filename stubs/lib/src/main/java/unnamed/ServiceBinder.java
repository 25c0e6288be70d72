package unnamed;

/** Stands for the unidentified binder that ServiceWrapper holds; no caller names a member of it. */
public interface ServiceBinder {
}
