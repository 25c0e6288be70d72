/*
 * Exposes ZERO, set to 0 when the class initializes.
 */
package unnamed;

public abstract class Constants {
    public static final int ZERO;
    static {
        ZERO = 0;
        Constants.class.getClassLoader();
    }
}
