package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stands for the Guava map whose map view's entry set is the one subclass of EntrySetView (a copy
 * of Guava's package-private Maps.EntrySet) that the copy's casts name. MapView is a live view of
 * a backing map; its entry set reads and removes through the backing map, which the copy reaches
 * as the field this$1.
 */
public final class KeyedStore {
    private KeyedStore() {
    }

    public static class MapView extends AbstractMap {
        public final Map backing;

        public MapView(Map backing) {
            this.backing = backing;
        }

        @Override
        public Set entrySet() {
            return new EntrySet(backing);
        }

        public static final class EntrySet extends EntrySetView {
            public final Map this$1;

            public EntrySet(Map map) {
                this.this$1 = map;
            }

            @Override
            public boolean contains(Object obj) {
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                return this$1.containsKey(key) && Objects.equals(this$1.get(key), entry.getValue());
            }

            @Override
            public boolean remove(Object obj) {
                if (!contains(obj)) {
                    return false;
                }
                this$1.remove(((Map.Entry) obj).getKey());
                return true;
            }

            @Override
            public Iterator iterator() {
                return this$1.entrySet().iterator();
            }
        }
    }
}
