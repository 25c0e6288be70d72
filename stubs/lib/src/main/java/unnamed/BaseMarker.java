package unnamed;

/** Stands for the unidentified marker interface that ConnectionListener and Subscription extend. */
public interface BaseMarker {
}
