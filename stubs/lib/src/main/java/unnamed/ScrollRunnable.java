package unnamed;

/** Stands for the private ScrollAnimationRunnable of androidx.core's AutoScrollHelper: scrolls the list a step each animation frame while the auto-scroll lasts. */
public class ScrollRunnable implements Runnable {
    public final AutoScrollListener owner;

    public ScrollRunnable(AutoScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.active) {
            return;
        }
        ScrollState state = owner.scroller;
        if (owner.pressed) {
            owner.pressed = false;
            state.start();
        }
        if (state.isFinished() || !owner.canScrollList()) {
            owner.active = false;
            return;
        }
        state.computeScrollDelta();
        owner.listView.scrollListBy(state.deltaY);
        owner.view.postOnAnimation(this);
    }
}
