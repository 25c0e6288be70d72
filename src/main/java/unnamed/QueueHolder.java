/*
 * Holds one DiffingAdapter reference, set once when constructed.
 */
package unnamed;

public class QueueHolder {
    public final DiffingAdapter queue;

    public QueueHolder(DiffingAdapter queue) {
        this.queue = queue;
    }
}
