package unnamed;

import java.util.ArrayList;

/**
 * Mutable holder of node links, flags and counters. The constructor sets only node, order and
 * done; the rest keep Java defaults, weight 0.
 */
public class QueueEntry {
    public QueueNode node;
    public QueueNode parentNode;
    public QueueNode leftNode;
    public QueueNode rightNode;
    public QueueNode childNode;
    public QueueNode firstNode;
    public QueueNode lastNode;
    public boolean parentFlag;
    public boolean leftFlag;
    public boolean rightFlag;
    public boolean childFlag;
    public int priority;
    public ArrayList items;
    public int rank;
    public int size;
    public int order;
    public int count;
    public float weight = 0.0F;
    public int level;
    public boolean done = false;

    public QueueEntry(QueueNode node, int order, boolean done) {
        this.node = node;
        this.order = order;
        this.done = done;
    }
}
