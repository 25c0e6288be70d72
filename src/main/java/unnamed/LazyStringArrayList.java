/*
 * Protobuf string list whose elements may be stored as String, ByteString or raw byte arrays and
 * are decoded to String as UTF-8 only when read. When the bytes are valid UTF-8, get writes the
 * decoded String back into the slot, so later reads skip decoding. Invalid bytes stay raw, so
 * their original content survives. Every structural change first calls ensureIsMutable and then
 * increments modCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements RandomAccess, LazyStringList {

    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    /**
     * Backing storage, which may mix String, ByteString and byte[] entries.
     */
    public final List list;

    public LazyStringArrayList(int capacity) {
        list = new ArrayList<>(capacity);
    }

    public LazyStringArrayList(ArrayList list) {
        this.list = list;
    }

    /**
     * Converts any stored form to a String without touching the list; the last branch assumes a
     * byte[].
     */
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        } else if (obj instanceof ByteString) {
            return ((ByteString) obj).toString(Internal.UTF_8);
        } else {
            byte[] bytes = (byte[]) obj;
            return new String(bytes, Internal.UTF_8);
        }
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        ensureIsMutable();
        // Copies the raw stored forms of another lazy list, so its elements are not decoded one by
        // one.
        if (c instanceof LazyStringList) {
            c = ((LazyStringList) c).getUnderlyingElements();
        }
        boolean added = list.addAll(index, c);
        ++this.modCount;
        return added;
    }

    @Override
    public final String get(int index) {
        Object obj = list.get(index);

        if (obj instanceof String) {
            return (String) obj;
        } else if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            String s = byteString.toString(Internal.UTF_8);
            LiteralByteString literalByteString = (LiteralByteString) byteString;
            if (Utf8.isValidUtf8(literalByteString.bytes, 0, literalByteString.size())) {
                // This replacement does not bump modCount, because the String that readers see is
                // unchanged.
                list.set(index, s);
            }
            return s;
        } else {
            byte[] bytes = (byte[]) obj;
            String s = new String(bytes, Internal.UTF_8);
            // Bytes that are not valid UTF-8 keep their raw form and are decoded again on every
            // get.
            if (Utf8.processor.isValidUtf8(bytes, 0, bytes.length)) {
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public final void add(ByteString byteString) {
        ensureIsMutable();
        list.add(byteString);
        ++this.modCount;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        Object object = this.list.remove(index);
        ++this.modCount;
        // Returns the removed element as a String, whatever form it was stored in.
        return LazyStringArrayList.asString(object);
    }

    @Override
    public final Object getRaw(int index) {
        // Returns the stored form as it is, without decoding.
        return this.list.get(index);
    }

    @Override
    public final List getUnderlyingElements() {
        // Read-only view of the backing list that still reflects later changes to it.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // A list that is no longer mutable is already read-only, so it is returned directly.
        if (isMutable) {
            return new UnmodifiableLazyStringList(this);
        }
        return this;
    }

    @Override
    public final void add(int index, Object o) {
        // Only Strings are accepted; any other type fails the cast.
        String s = (String) o;
        ensureIsMutable();
        list.add(index, s);
        ++this.modCount;
    }

    @Override
    public final Object set(int index, Object o) {
        String s = (String) o;
        ensureIsMutable();
        return LazyStringArrayList.asString(list.set(index, s));
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final boolean addAll(Collection c) {
        // Appends at the end by inserting at index size().
        return addAll(size(), c);
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        list.clear();
        ++this.modCount;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // The new capacity must hold all current elements: size 4 with capacity 8 copies, while
        // capacity 2 throws IllegalArgumentException.
        if (capacity >= this.size()) {
            ArrayList arrayList = new ArrayList(capacity);
            arrayList.addAll(list);
            return new LazyStringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }
}
