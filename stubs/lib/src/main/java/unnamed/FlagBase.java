package unnamed;

/** Stands for the unidentified base of FlagWrapper: keeps the flag it is built on; subclasses say whether it is enabled. */
public abstract class FlagBase {
    public final Flag flag;

    protected FlagBase(Flag flag) {
        this.flag = flag;
    }

    public abstract boolean isEnabled();
}
