package unnamed;

/** Stands for the unidentified extras that TaggedValue is given and drops. */
public interface Extras {
}
