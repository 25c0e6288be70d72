/*
 * FrameLayout holding a view that also implements CollapsibleActionView, turning show and hide
 * notifications into its expanded and collapsed calls.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public class CollapsibleActionViewWrapper extends FrameLayout implements ShowHideListener {
    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View var1) {
        super(var1.getContext());
        // A view lacking CollapsibleActionView fails this cast.
        this.actionView = (CollapsibleActionView)var1;
        this.addView(var1);
    }

    @Override
    public void onShown() {
        this.actionView.onActionViewExpanded();
    }

    @Override
    public void onHidden() {
        this.actionView.onActionViewCollapsed();
    }
}
