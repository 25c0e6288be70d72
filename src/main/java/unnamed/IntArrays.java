/*
 * Linear search that reports whether an int array contains a value. An empty array returns false.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public abstract class IntArrays
{
    public static boolean contains(@RecentlyNonNull final int[] array, final int n) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (array[i] == n) {
                return true;
            }
        }
        return false;
    }
}
