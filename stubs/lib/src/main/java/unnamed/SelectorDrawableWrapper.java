package unnamed;

import android.graphics.drawable.Drawable;
import androidx.appcompat.graphics.drawable.DrawableWrapper;

/** Stands for the private GateKeeperDrawable of AppCompat's DropDownListView: a selector whose state and hotspot changes can be switched off while a press is forwarded. */
public class SelectorDrawableWrapper extends DrawableWrapper {
    public boolean stateEnabled = true;

    public SelectorDrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return stateEnabled && super.setState(stateSet);
    }

    @Override
    public void setHotspot(float x, float y) {
        if (stateEnabled) {
            super.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (stateEnabled) {
            super.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return stateEnabled && super.setVisible(visible, restart);
    }
}
