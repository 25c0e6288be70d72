package unnamed;

/**
 * Stands for the unidentified base of FlagWrapper: holds a flag and says whether it is enabled.
 */
public abstract class FlagBase {
    public final Flag flag;

    public FlagBase(Flag flag) {
        this.flag = flag;
    }

    public abstract boolean isEnabled();
}
