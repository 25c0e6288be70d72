package unnamed;

/** Stands for SafeIterableMap's package-private SupportRemove: an iterator told when an entry leaves the map. */
public interface NodeListener {
    void onNodeRemoved(Node node);
}
