/*
 * Abstract holder of DEFAULT_ID, zero; it holds no state.
 */
package unnamed;

public abstract class LoaderConstants {

    public static final int DEFAULT_ID = 0;

    public LoaderConstants() {
    }

    static {
        LoaderConstants.class.getClassLoader();
    }
}
