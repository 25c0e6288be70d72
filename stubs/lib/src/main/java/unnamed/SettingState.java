package unnamed;

/** Stands for the unidentified base of FlagState: a state that keeps the value its constructor is given. */
public abstract class SettingState {
    public final Object source;

    protected SettingState(Object source) {
        this.source = source;
    }
}
