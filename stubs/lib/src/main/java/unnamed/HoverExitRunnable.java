package unnamed;

/** Stands for the private ResolveHoverRunnable of AppCompat's DropDownListView: after a hover exit, drops itself from the list and refreshes the list's drawable state. */
public class HoverExitRunnable implements Runnable {
    public final DropDownListView owner;

    public HoverExitRunnable(DropDownListView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hoverRunnable = null;
        owner.refreshDrawableState();
    }
}
