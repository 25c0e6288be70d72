package unnamed;

/**
 * Marks the petition prayer, the kind that asks for something.
 */
public interface PetitionMarker {
}
