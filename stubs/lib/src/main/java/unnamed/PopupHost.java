package unnamed;

/** Stands for the AppCompat popup owner told when its PopupWindow is dismissed (a package-private AppCompat internal). */
public interface PopupHost {
    void onPopupDismissed();
}
