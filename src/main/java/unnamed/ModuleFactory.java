/*
 * Module implementation with no state; its constructor ignores the owner it receives.
 */
package unnamed;

public final class ModuleFactory implements Module {

    public ModuleFactory(ModuleOwner owner) {
    }

}
