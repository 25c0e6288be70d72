/*
 * Static holder for a cached method set and an all-null empty default.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class MethodCache {
    public static ModuleNameMethods cache;
    public static final ModuleNameMethods EMPTY = new ModuleNameMethods((Method) null, (Method) null, (Method) null);
}
