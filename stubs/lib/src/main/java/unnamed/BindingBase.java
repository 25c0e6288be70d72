package unnamed;

/** Stands for the unidentified base of DispatcherBinding, which adds nothing to it but its source and dispatcher. */
public abstract class BindingBase {
}
