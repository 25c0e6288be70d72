package unnamed;

/** Stands for the library object a ListenerRegistration's listener is registered on. */
public interface ListenerOwner {
    void removeListener(Object listener);
}
