/*
 * Keeps a collapsing toolbar layout's title and a toolbar's navigation icon in step with
 * navigation destination changes, leaving the decisions to the base listener. The layout and
 * toolbar are held through weak references, so this listener does not keep them alive. Once either
 * view is gone, a destination change is not forwarded to the base class and the listener passes
 * itself to controller.v instead.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.ref.WeakReference;

public final class ToolbarDestinationListener extends AbstractAppBarOnDestinationChangedListener {
    public final WeakReference layoutRef;
    public final WeakReference toolbarRef;

    public ToolbarDestinationListener(CollapsingToolbarLayout layout, Toolbar toolbar, SettingsHolder settingsHolder) {
        super(layout.getContext(), settingsHolder);
        this.layoutRef = new WeakReference(layout);
        this.toolbarRef = new WeakReference(toolbar);
    }

    @Override
    public void setNavigationIcon(Drawable drawable, int contentDescription) {
        Toolbar toolbar = (Toolbar) this.toolbarRef.get();
        // A toolbar that is no longer reachable makes this call do nothing.
        if (toolbar != null) {
            // The icon is being removed while one is currently shown
            boolean iconRemoved = drawable == null && toolbar.p() != null;
            toolbar.A(drawable);
            toolbar.y(contentDescription);
            // The transition call runs only when a shown icon is being taken away, not when one is
            // set or replaced.
            if (iconRemoved) {
                TransitionManager.a(toolbar, null);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.layoutRef.get();
        // A layout that is no longer reachable leaves the title unchanged.
        if (layout != null) {
            layout.i(title);
        }
    }

    @Override
    public void onDestinationChanged(NavController controller, Hasher destination, Bundle arguments) {
        Intrinsics.j(controller, "controller");
        Intrinsics.j(destination, "destination");
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.layoutRef.get();
        Toolbar toolbarNap = (Toolbar) this.toolbarRef.get();
        // Both views must still exist before the base class is asked to update them.
        if (layout != null && toolbarNap != null) {
            super.onDestinationChanged(controller, destination, arguments);
        } else {
            controller.v(this);
        }
    }
}
