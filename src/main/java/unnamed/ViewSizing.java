package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Sizes views through their layout parameters. */
public final class ViewSizing {
    private ViewSizing() {
    }

    /**
     * Gives the view this width and height; a null height (or bit 2 of mask) makes it square, as
     * tall as it is wide.
     */
    public static void resize(View view, int width, Integer height, int mask) {
        int newHeight = (mask & 2) != 0 || height == null ? width : height;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, newHeight);
        } else {
            params.width = width;
            params.height = newHeight;
        }
        view.setLayoutParams(params);
    }
}
