package unnamed;

/** Stands for the unidentified one-value mapping function that ResultMapper implements. */
public interface Mapper {
    Object apply(Object value);
}
