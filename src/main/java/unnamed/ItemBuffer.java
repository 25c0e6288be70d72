/*
 * Holds a list of items together with start and end positions and a maximum count.
 */
package unnamed;

import java.util.ArrayList;

public class ItemBuffer {
    public long end;
    public final ArrayList items = new ArrayList();
    public int maxCount;
    public long start;

    public ItemBuffer() {
        // A new buffer allows 5 items and starts with both bounds at 0.
        this.maxCount = 5;
        this.start = 0;
        this.end = 0;
    }
}
