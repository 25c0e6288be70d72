/*
 * Subclass of ActionMenuItemView.b that only keeps the W0 it was given.
 */
package unnamed;

import androidx.appcompat.view.menu.ActionMenuItemView;

public class Q0 extends ActionMenuItemView.b {
    public final W0 a;

    public Q0(W0 owner) {
        this.a = owner;
    }
}
