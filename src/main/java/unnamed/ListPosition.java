package unnamed;

/** Immutable position of an item with optional group information; unset values are -1. */
public class ListPosition {

    /** The positioned item. */
    public final Object item;

    /** The group index, -1 if there is no group. */
    public final int group;

    /** The offset of the element in its group, -1 if not set. */
    public final int offset;

    /** The id of the item, -1 if not set. */
    public final long id;

    /**
     * The span, -1 when set by a constructor that takes no span.
     */
    public final int span;

    /**
     * Only -1 means no group; any other negative value counts as a group.
     */
    public boolean hasGroup() {
        return group != -1;
    }

    /**
     * Copies field by field; the item reference is shared, not duplicated.
     */
    public ListPosition(ListPosition position) {
        this.item = position.item;
        this.group = position.group;
        this.offset = position.offset;
        this.id = position.id;
        this.span = position.span;
    }

    /**
     * item must be non-null, since equals calls item.equals without a null check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListPosition)) return false;
        ListPosition that = (ListPosition) o;
        return item.equals(that.item) &&
                group == that.group &&
                offset == that.offset &&
                id == that.id &&
                span == that.span;
    }

    /**
     * The cast keeps only the low 32 bits of id. Ids differing only in higher bits hash alike, but
     * equals still tells them apart.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + item.hashCode();
        result = 31 * result + group;
        result = 31 * result + offset;
        result = 31 * result + (int) id;
        result = 31 * result + span;
        return result;
    }

    /**
     * @param item the positioned item
     */
    public ListPosition(Object item) {
        this.item = item;
        this.group = -1;
        this.offset = -1;
        this.id = -1;
        this.span = -1;
    }

    /**
     * @param item the positioned item
     * @param group the group index, or -1 if there is no group
     * @param offset the offset within the group, or -1 if not set
     * @param id the id of the positioned item
     */
    public ListPosition(Object item, int group, int offset, long id) {
        this.item = item;
        this.group = group;
        this.offset = offset;
        this.id = id;
        this.span = -1;
    }

    public ListPosition(Object item, int group, int offset, long id, int span) {
        this.item = item;
        this.group = group;
        this.offset = offset;
        this.id = id;
        this.span = span;
    }

    /**
     * Sets id and span with no group and no offset, so hasGroup() returns false.
     */
    public ListPosition(Object item, long id, int span) {
        this.item = item;
        this.group = -1;
        this.offset = -1;
        this.id = id;
        this.span = span;
    }
}
