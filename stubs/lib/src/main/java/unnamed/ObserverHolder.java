package unnamed;

/** Stands for the unidentified holder that ViewAttachListener reads: the view tree observer a layout listener was added to, and that listener. */
public class ObserverHolder {
    public android.view.ViewTreeObserver viewTreeObserver;
    public android.view.ViewTreeObserver.OnGlobalLayoutListener listener;
}
