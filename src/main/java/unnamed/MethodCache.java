package unnamed;

import java.lang.reflect.Method;

/**
 * cache starts as null. EMPTY holds no methods at all and can be compared against it.
 */
public abstract class MethodCache {
    public static DiffConfig cache;
    public static final DiffConfig EMPTY = new DiffConfig((Method) null, (Method) null, (Method) null);
}
