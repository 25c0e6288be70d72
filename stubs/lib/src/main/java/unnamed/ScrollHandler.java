package unnamed;

/** Stands for the RecyclerView snap/scroll internal told when a real scroll comes to rest. */
public interface ScrollHandler {
    void onScrollEnded();
}
