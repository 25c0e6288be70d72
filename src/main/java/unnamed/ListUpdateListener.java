package unnamed;

/**
 * Listener to track list modifications
 */
public interface ListUpdateListener {
    /**
     * Called when items are changed.
     * @param pos The position index of the changed items.
     * @param count The number of items changed.
     * @param payload Optional payload describing the change.
     */
    void onChanged(int pos, int count, Object payload);

    /**
     * Called when items are inserted.
     * @param pos The position index of the inserted items.
     * @param count The number of items inserted.
     */
    void onInserted(int pos, int count);

    /**
     * Called when items are moved from one position to another.
     * @param fromPosition The original position of the moved item.
     * @param toPosition The new position of the moved item.
     */
    void onMoved(int fromPosition, int toPosition);

    /**
     * Called when items are removed.
     * @param pos The position index of the removed items.
     * @param count The number of items removed.
     */
    void onRemoved(int pos, int count);
}
