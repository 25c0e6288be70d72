/*
 * Mutable holder for one ConstraintWidget and six related widget references, four flags, an item
 * list and several counters, all public and with no behavior. The constructor sets only node,
 * order and done. Weight starts at 0, and the rest hold Java defaults (null, false, 0) until a
 * caller assigns them.
 */
package unnamed;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class QueueEntry {
    public ConstraintWidget node;
    public ConstraintWidget parentNode;
    public ConstraintWidget leftNode;
    public ConstraintWidget rightNode;
    public ConstraintWidget childNode;
    public ConstraintWidget firstNode;
    public ConstraintWidget lastNode;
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

    public QueueEntry(ConstraintWidget node, int order, boolean done) {
        this.node = node;
        this.order = order;
        this.done = done;
    }
}
