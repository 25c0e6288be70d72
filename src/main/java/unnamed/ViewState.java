/*
 * Mutable holder for a view plus duration, delay and from and to coordinates; the constructor sets
 * only the view.
 */
package unnamed;

import android.view.View;

public class ViewState {
    public View view;
    public int duration;
    public int delay;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    public ViewState(View v) {
        this.view = v;
    }
}
