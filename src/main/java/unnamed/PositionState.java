/*
 * Holds an offset, a group index and an item index as mutable fields; reset sets groupIndex to -1
 * and the other two to 0.
 */
package unnamed;

public final class PositionState {
    public float offset;
    public int groupIndex;
    public int itemIndex;

    public PositionState() {}

    public PositionState(float offset, int groupIndex, int itemIndex) {
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.offset = offset;
    }

    public void reset() {
        groupIndex = -1;
        itemIndex = 0;
        offset = 0;
    }
}
