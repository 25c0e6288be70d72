package unnamed;

/**
 * Stands for Kotlin's internal TransformingSequence as ReadOnlyMappingIterator reads it: the items
 * of the source and the function applied to each of them.
 */
public final class MappingIterable {
    /** The function applied to each item. */
    public interface Transformer {
        Object transform(Object item);
    }

    public final Iterable items;
    public final Transformer transformer;

    public MappingIterable(Iterable items, Transformer transformer) {
        this.items = items;
        this.transformer = transformer;
    }
}
