/*
 * Adds four ints with plain int arithmetic, so a total past Integer.MAX_VALUE wraps around.
 */
package unnamed;

public abstract class SumUtils {
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
