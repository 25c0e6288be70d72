/*
 * Implements a view attach-state listener whose behaviour depends on the kind set by the
 * constructor used. Each of the four constructors stores an owner and a target as plain Objects,
 * and each callback casts them back according to kind. Kind 0 runs k() on the fragment state
 * holder when attached, then completes effects on the fragment view's parent. Kind 1 unregisters
 * itself on its first attach and requests insets. Kinds 2 and 3 do nothing on attach; on detach
 * they unregister from the owner view and dismiss the target popup's window.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup;

import java.util.WeakHashMap;

public class AttachStateListener implements View.OnAttachStateChangeListener {
    // Selects which listener variant this instance implements
    public final int kind;
    public final Object owner;
    public final Object target;

    public AttachStateListener(IC ic, androidx.fragment.app.b bVar) {
        this.kind = 0;
        this.target = ic;
        this.owner = bVar;
    }

    public AttachStateListener(androidx.fragment.app.b bVar, View view) {
        this.kind = 1;
        this.owner = bVar;
        this.target = view;
    }

    public AttachStateListener(View view, MentionSuggestionPopup mentionSuggestionPopup) {
        this.kind = 2;
        this.owner = view;
        this.target = mentionSuggestionPopup;
    }

    public AttachStateListener(View view, AnchoredPopup anchoredPopup) {
        this.kind = 3;
        this.owner = view;
        this.target = anchoredPopup;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        switch (this.kind) {
            case 0: {
                androidx.fragment.app.b stateManager = (androidx.fragment.app.b) this.owner;
                androidx.fragment.app.Fragment fragment = stateManager.a_7;
                // The casts rely on the kind 0 constructor having stored the state holder as owner
                // and the IC as target; getView() must be non-null here or the parent lookup
                // throws.
                stateManager.k();
                androidx.fragment.app.b.completeEffects((ViewGroup) fragment.getView().getParent(), ((IC) this.target).a);
                return;
            }
            case 1: {
                ((View) this.target).removeOnAttachStateChangeListener(this);
                View attachedView = (View) this.target;
                androidx.core.view.ViewCompat.requestApplyInsets(attachedView);
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(v, "view");
                return;
            // Kind 3 reaches default, which only checks the view argument on attach.
            default:
                Intrinsics.checkNotNullParameter(v, "view");
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            // Detaching the owner view ends the popup: the listener unregisters itself before
            // dismissing the popup window, so a later reattach of the view does not trigger it
            // again.
            case 2:
                Intrinsics.checkNotNullParameter(v, "view");
                ((View) this.owner).removeOnAttachStateChangeListener(this);
                ((MentionSuggestionPopup) this.target).popupWindow.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "view");
                ((View) this.owner).removeOnAttachStateChangeListener(this);
                ((AnchoredPopup) this.target).popupWindow.dismiss();
                return;
        }
    }
}
