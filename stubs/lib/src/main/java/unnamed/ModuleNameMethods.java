package unnamed;

import java.lang.reflect.Method;

/**
 * Stands for the three reflective methods that MethodCache (Kotlin's module-name lookup) caches:
 * Class.getModule, Module.getDescriptor and ModuleDescriptor.name; null where the runtime lacks them.
 */
public final class ModuleNameMethods {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public ModuleNameMethods(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
