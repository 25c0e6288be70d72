/*
 * Read-only List base built on size() and get(i); every mutator throws
 * UnsupportedOperationException. The static factories check each element with ElementChecker
 * before wrapping an array in ImmutableObjectArray, and they return the shared
 * ImmutableObjectArray.EMPTY when the count is zero. copyFrom reuses an immutable collection's
 * list view unless that view is partial, in which case it copies it. subList returns a SubList
 * that reads through the enclosing list with an index offset. Iteration goes through
 * ItemListWindow.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator that listIterator returns for every empty list, so empty lists get no new
     * iterator object.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ItemListWindow(ImmutableObjectArray.EMPTY, 0);

    /**
     * Unlike construct, this runs no per-element check.
     */
    public static ImmutableList ofArray(Object[] elements) {
        return asImmutable(elements, elements.length);
    }

    /**
     * i is the element count handed to ImmutableObjectArray; a count of zero yields the shared
     * EMPTY instance whatever the array holds.
     */
    public static ImmutableList asImmutable(Object[] elements, int i) {
        if (i == 0) {
            return ImmutableObjectArray.EMPTY;
        }
        return new ImmutableObjectArray(elements, i);
    }

    public static ImmutableList construct(Object... elements) {
        int length = elements.length;
        // Every element is checked, together with its index, before any list is built.
        for (int i = 0; i < length; i++) {
            ElementChecker.checkElement(elements[i], i);
        }
        return asImmutable(elements, elements.length);
    }

    public static ImmutableList copyFrom(Collection collection) {
        ImmutableList immutableList;
        if (collection instanceof AbstractImmutableCollection) {
            immutableList = ((AbstractImmutableCollection) collection).asList();
            // A partial view such as SubList is copied into a fresh array; any other immutable
            // list is returned as it is.
            if (immutableList.isPartialView()) {
                return ofArray(immutableList.toArray());
            }
        } else {
            // Any other collection is turned into an array with toArray and checked in the same
            // way as construct's arguments.
            immutableList = construct(collection.toArray());
        }
        return immutableList;
    }

    public static ImmutableList ofOne(Object obj) {
        return construct(obj);
    }

    public static ImmutableList ofFive(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return construct(obj, obj2, obj3, obj4, obj5);
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    @CanIgnoreReturnValue
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(Object[] elements, int i) {
        // Writes the elements into elements[i..i+size) and returns the next free index. For
        // example, size 3 at i 2 fills slots 2, 3 and 4 and returns 5. The caller must supply an
        // array that is large enough.
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            elements[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override // java.util.Collection
    public boolean contains(@NullableDecl Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // RandomAccess lists are compared by index; other lists are compared by stepping both
        // iterators together, and the other list must also be exhausted at the end.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!NullSafeEquality.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext() || !NullSafeEquality.equal(it.next(), it2.next())) {
                return false;
            }
        }
        return !it2.hasNext();
    }

    @Override
    public ImmutableIterator listIteratorView() {
        return listIterator();
    }

    @Override // java.util.Collection
    public int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Applies the usual List hash 31*h + element hash, starting from 1; the double
            // complement leaves the value unchanged. For example, element hashes 2 and 3 give
            // (31+2)*31+3 = 1026.
            i = ~(~((i * 31) + get(i2).hashCode()));
        }
        return i;
    }

    @Override // java.util.List
    public int indexOf(@NullableDecl Object obj) {
        // A null argument is never found, so contains(null) is false; otherwise the first index
        // whose element equals obj is returned.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        return listIterator();
    }

    @Override // java.util.List
    public int lastIndexOf(@NullableDecl Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the last index down, so the highest matching index wins.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ImmutableListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public ImmutableListIterator listIterator(int i) {
        // The position may equal size, which places the cursor after the last element; for an
        // empty list only 0 passes this check, and the shared iterator is returned.
        Preconditions.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ItemListWindow(this, i);
    }

    @Override // java.util.List
    @Deprecated
    @CanIgnoreReturnValue
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public ImmutableList subList(int i, int i2) {
        // The full range returns this and an empty range returns the shared empty list. Otherwise
        // a view is made with offset i and length i2 - i; for example, subList(2,5) gives offset 2
        // and length 3.
        Preconditions.checkRange(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ImmutableObjectArray.EMPTY;
        }
        return new SubList(i, i3);
    }

    @Override // java.util.List
    @Deprecated
    @CanIgnoreReturnValue
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableList asList() {
        return this;
    }

    /**
     * Window over the enclosing list that reads through it and reports itself as a partial view,
     * so copyFrom copies it instead of keeping it.
     */
    public class SubList extends ImmutableList {
        public final transient int length;
        public final transient int offset;

        public SubList(int i, int i2) {
            this.offset = i;
            this.length = i2;
        }

        @Override
        public Object[] internalArray() {
            return ImmutableList.this.internalArray();
        }

        @Override
        public int endIndex() {
            // Bounds in the shared backing array are the parent's start plus this view's offset,
            // and the end adds the length.
            return ImmutableList.this.startIndex() + this.offset + this.length;
        }

        @Override
        public int startIndex() {
            return ImmutableList.this.startIndex() + this.offset;
        }

        @Override // java.util.List
        public Object get(int i) {
            // The index is checked against this view's length before the offset is added, so reads
            // cannot reach parent elements outside the window.
            Preconditions.checkElementIndex(i, this.length);
            return ImmutableList.this.get(i + this.offset);
        }

        @Override // java.util.Collection, java.lang.Iterable
        public Iterator iterator() {
            return listIterator();
        }

        @Override // java.util.List
        public ImmutableList subList(int i, int i2) {
            // Nested ranges are rebased onto the enclosing list rather than stacking views. For
            // example, offset 2 with subList(1,3) asks the enclosing list for 3..5.
            Preconditions.checkRange(i, i2, this.length);
            ImmutableList immutableList = ImmutableList.this;
            int i3 = this.offset;
            return immutableList.subList(i + i3, i2 + i3);
        }

        @Override // java.util.Collection
        public int size() {
            return this.length;
        }

        @Override
        public boolean isPartialView() {
            return true;
        }
    }
}
