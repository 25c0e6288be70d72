package unnamed;

/**
 * A Marker subtype that declares no members of its own.
 */
public interface MarkerSource extends Marker {
}
