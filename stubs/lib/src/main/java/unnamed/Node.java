package unnamed;

/** Stands for the entry of androidx.arch.core's SafeIterableMap (package-private there): a key and value linked to the entries before and after it. */
public class Node {
    public final Object key;
    public Object value;
    public Node predecessor;
    public Node successor;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
