package unnamed;

/** Stands for the unidentified base of AbstractCollector, which adds nothing to it; it names no member of its own. */
public abstract class BaseCollector {
}
