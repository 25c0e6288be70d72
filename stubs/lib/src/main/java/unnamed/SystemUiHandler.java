package unnamed;

/** Stands for the package-private Impl base of androidx.core's WindowInsetsControllerCompat: shows and hides the system bars by type mask. */
public abstract class SystemUiHandler {
    public final int kind;

    public SystemUiHandler(int kind) {
        this.kind = kind;
    }

    public abstract void hideBars(int bars);

    public abstract void showBars(int bars);

    public abstract void setBarsMode(int mode);

    /** Asks for dark status-bar icons; versions without them ignore it. */
    public void setLightStatusBar(boolean darkIcons) {
    }
}
