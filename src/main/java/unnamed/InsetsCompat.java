/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets and compares
 * by value.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side, e.g. (0,10,0,5) with (4,2,0,8) gives (4,10,0,8).
     */
    public static InsetsCompat union(InsetsCompat a, InsetsCompat b) {
        return of(Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom));
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        // All-zero input returns the shared EMPTY instance instead of a new object; equals still
        // treats any all-zero instance as equal to it.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new InsetsCompat(left, top, right, bottom);
        }
    }

    public static InsetsCompat fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Needs the platform Insets class, which exists from API level 29.
     */
    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InsetsCompat insetsCompat = (InsetsCompat) o;

        if (bottom != insetsCompat.bottom) return false;
        if (left != insetsCompat.left) return false;
        if (right != insetsCompat.right) return false;
        return top == insetsCompat.top;
    }

    @Override
    public int hashCode() {
        // Combines the sides in the same left, top, right, bottom order with multiplier 31, so
        // equal insets produce equal hashes, as equals requires.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
