package unnamed;

/** Stands for the unidentified owner that ModuleFactory is given and ignores. */
public interface ModuleOwner {
}
