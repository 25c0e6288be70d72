/*
 * Routes touch gestures forwarded from the root view to the owning button's callback. A single tap
 * opens it. A long press closes it unless an open is already pending. The pending action comes
 * from the callback's wrapper and is null when no wrapper is set.
 */
package unnamed;

import android.view.View;

public class ActionHandler extends TouchForwarder {
    public final ActionButton owner;

    public ActionHandler(final ActionButton owner, View rootView, ActionHandlerCallback actionHandlerCallback) {
        super(rootView);
        this.owner = owner;
    }

    @Override
    public PendingAction getPendingAction() {
        ActionWrapper actionWrapper = this.owner.callback.actionWrapper;
        return actionWrapper == null ? null : actionWrapper.getAction();
    }

    @Override
	public boolean onSingleTap() {
        ActionHandlerCallback actionHandlerCallback = this.owner.callback;
        actionHandlerCallback.open();
        return true;
    }

    @Override
	public boolean onLongPress() {
        ActionHandlerCallback actionHandlerCallback = this.owner.callback;
        // Returning false leaves the long press unconsumed while an open is still pending.
        if (actionHandlerCallback.pendingOpen != null) {
            return false;
        } else {
            actionHandlerCallback.close();
            return true;
        }
    }
}
