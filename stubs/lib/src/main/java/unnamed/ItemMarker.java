package unnamed;

/** Stands for the unidentified marker interface that DefaultBaseItem implements. */
public interface ItemMarker {
}
