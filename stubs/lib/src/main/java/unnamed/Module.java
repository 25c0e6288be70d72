package unnamed;

/** Stands for the unidentified module contract that ModuleFactory implements; its callers name no member of it. */
public interface Module {
}
