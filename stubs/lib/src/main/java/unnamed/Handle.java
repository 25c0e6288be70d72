package unnamed;

/** Stands for the unidentified handle interface that OptionalHandle extends. */
public interface Handle {
}
