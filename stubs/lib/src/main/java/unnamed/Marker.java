package unnamed;

/** Stands for the unidentified marker interface that ExtendedMarker and MarkerSource extend. */
public interface Marker {
}
