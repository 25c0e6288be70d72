/*
 * Runs after each global layout of a NavigationView. It uses the view's position on screen to
 * decide whether the top inset applies, and pushes that to the menu presenter and to b_2. It then
 * finds the hosting Activity and decides whether bottom insets should be drawn.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public class NavigationBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationBarLayoutListener(NavigationView view) {
        this.navigationView = view;
    }

    @Override
    public void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        // Writes the screen coordinates into the view's a_6 array. Index 1 holds y.
        navigationView.getLocationOnScreen(navigationView.a_6);
        NavigationView navigationView2 = this.navigationView;
        // The top inset applies only when the view starts at screen y = 0.
        boolean insetTop = navigationView2.a_6[1] == 0;
        NavigationMenuController presenter = navigationView2.a_4;
        // Refreshes the presenter only when the flag actually changes, so repeated layouts with
        // the same position trigger no refresh.
        if (presenter.topInsetApplied != insetTop) {
            presenter.topInsetApplied = insetTop;
            presenter.refresh();
        }
        this.navigationView.b_2 = insetTop;
        Context context = this.navigationView.getContext();

        Activity activity = null;
        // Walks the ContextWrapper chain down to the first Activity. It stops with activity null
        // as soon as a context is not a ContextWrapper.
        while(true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            }

            if (context instanceof Activity) {
                activity = (Activity)context;
                break;
            }

            context = ((ContextWrapper)context).getBaseContext();
        }

        if (activity != null) {
            // Bottom insets are drawn only when the view is exactly as tall as the activity's
            // content view and the navigation bar color is not fully transparent (alpha above 0).
            boolean drawBottomInsets = activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight();
            drawBottomInsets = drawBottomInsets && Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            ((InsetsFrameLayout) this.navigationView).drawBottomInsets = drawBottomInsets;
        }
    }
}
