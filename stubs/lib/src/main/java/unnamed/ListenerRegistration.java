package unnamed;

/**
 * Stands for a library listener registration (DispatchRunnable2 kind 9 removes it once): the
 * listener, the owner it is registered on and the registry that keeps it.
 */
public final class ListenerRegistration {
    public final ListenerOwner owner;
    public final Object listener;
    public final RegistrationSet registry;
    public boolean removed;

    public ListenerRegistration(ListenerOwner owner, Object listener, RegistrationSet registry) {
        this.owner = owner;
        this.listener = listener;
        this.registry = registry;
        registry.registrations.add(this);
    }
}
