package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stands for the library registry holding the live ListenerRegistrations. */
public final class RegistrationSet {
    public final Set<ListenerRegistration> registrations = ConcurrentHashMap.newKeySet();
}
