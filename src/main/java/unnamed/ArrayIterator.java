/*
 * Iterates the values of an ArrayHashMap, reusing the index and lastIndex state kept by
 * ArrayHashMapIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator extends ArrayHashMapIterator implements Iterator, MappedMarker {
    public ArrayIterator(ArrayHashMap map) {
        super(map);
    }

    @Override
    public Object next() {
        // The bound is the map's length, not the size of the values array.
        if ((this.index) >= this.map.length) {
            throw new NoSuchElementException();
        }
        // Saves the slot being returned in lastIndex before moving index one step forward.
        this.index = (this.lastIndex = (this.index)) + 1;
        Object[] objects = this.map.values;
        jP.requireValue(objects);
        Object object = objects[this.lastIndex];
        this.advance();
        return object;
    }
}
