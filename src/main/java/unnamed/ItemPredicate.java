/*
 * Contract for looking up an object, with a membership test and an index lookup.
 */
package unnamed;

public interface ItemPredicate {
    boolean contains(Object target);

    int indexOf(Object target);
}
