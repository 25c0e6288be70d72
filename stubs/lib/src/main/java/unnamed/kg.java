package unnamed;

import android.view.View;

/** Stands for the private ViewBounds of androidx.transition's ChangeBounds (minified kg): a view's pending edges, applied once both corner animations have reported. */
public class kg {
    public final View a_3;
    public int a;
    public int b;
    public int c;
    public int d;
    /** How many top-left updates arrived. */
    public int e;
    /** How many bottom-right updates arrived. */
    public int f;

    public kg(View view) {
        this.a_3 = view;
    }
}
