/*
 * Abstract pair of checks: whether two objects are the same item, and whether their contents
 * match.
 */
package unnamed;

public abstract class ItemComparator {
    public abstract boolean sameContents(Object obj, Object obj2);

    public abstract boolean sameItems(Object obj, Object obj2);
}
