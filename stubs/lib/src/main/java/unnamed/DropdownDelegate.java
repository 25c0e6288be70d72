package unnamed;

/** Stands for Material's package-private DropdownMenuEndIconDelegate as its dismiss listener sees it: whether the dropdown shows and when it was last dismissed. */
public class DropdownDelegate {
    public boolean dismissed;
    public long dismissedAt = Long.MAX_VALUE;
    public boolean showing;

    public static void setShowing(DropdownDelegate owner, boolean showing) {
        owner.showing = showing;
    }
}
