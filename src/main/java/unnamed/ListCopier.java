/*
 * Reads and writes list fields directly at a memory offset. clearField marks the stored list as
 * immutable. mergeField appends the other object's list to this one and writes the result back
 * into the field.
 */
package unnamed;

import java.util.List;

public final class ListCopier extends ListFieldAccess {
    @Override
    public final void clearField(final Object o, final long n) {
        final IndexedList i = (IndexedList) UnsafeAccess.getObject(o, n);
        ((ProtoListMutable) i).mutable = false;
    }

    @Override
    public final void mergeField(final Object o, final Object o2, final long n) {
        final IndexedList i = (IndexedList) UnsafeAccess.getObject(o, n);
        final List j = (IndexedList) UnsafeAccess.getObject(o2, n);
        final int size = i.size();
        final int size2 = j.size();
        IndexedList subList = i;
        if (size > 0) {
            subList = i;
            if (size2 > 0) {
                // A frozen list is not changed in place. Instead, slice is asked for a list sized
                // for both (for example 3 + 2 = 5), and the items are added there.
                if (!((ProtoListMutable) i).mutable) {
                    subList = i.slice(size2 + size);
                }
                subList.addAll(j);
            }
        }
        List subList2;
        // When this list is empty, the other object's list is stored, so both objects then hold
        // the same list instance.
        if (size > 0) {
            subList2 = subList;
        } else {
            subList2 = j;
        }
        UnsafeAccess.unsafe.putObject(o, n, subList2);
    }
}
