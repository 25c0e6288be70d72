/*
 * Checks size relations against a bit mask. Each of the four low nibbles of gravity pairs width or
 * height with horizontal or vertical, and the bits set in that nibble list which compare results
 * are allowed.
 */
package unnamed;

public class AlignmentChecker {

    public int gravity;
    public int vertical;
    public int horizontal;
    public int width;
    public int height;

    public AlignmentChecker(int gravity, int vertical, int horizontal, int width, int height) {
        this.gravity = gravity;
        this.vertical = vertical;
        this.horizontal = horizontal;
        this.width = width;
        this.height = height;

    }

    /**
     * Leaves every field at zero, so matches skips all four checks and returns true.
     */
    public AlignmentChecker() {
        gravity = 0;
    }


    /**
     * Returns a one-hot code (1 for greater, 2 for equal, 4 for less) so it can be shifted into a
     * nibble and tested against gravity.
     */
    public int compare(int first, int second) {
        if (first > second) {
            return 1;
        } else if (first == second) {
            return 2;
        } else {
            return 4;
        }
    }

    public boolean matches() {
        // A zero nibble skips its check. For example, gravity 0x2 with width 10 and horizontal 10
        // gives 2 & 2, so that check passes.
        if ((gravity & 0x7) != 0) {
            boolean alignMid = (gravity & compare(width, horizontal) << 0) != 0;
            if (!alignMid) return false;
        }
        if ((gravity & 0x70) != 0) {
            boolean alignMid = (gravity & compare(width, vertical) << 4) != 0;
            if (!alignMid) return false;
        }
        if ((gravity & 0x700) != 0) {
            boolean alignMid = (gravity & compare(height, horizontal) << 8) != 0;
            if (!alignMid) return false;
        }
        if ((gravity & 0x7000) != 0) {
            boolean alignMid = (gravity & compare(height, vertical) << 12) != 0;
            if (!alignMid) return false;
        }
        return true;
    }
}
