/*
 * Holds a single shared ConstantValue, created once with argument 1.
 */
package unnamed;

public abstract class ConstantsHolder {

    public static final ConstantValue INSTANCE = new ConstantValue(1);
}
