package unnamed;

import androidx.lifecycle.Observer;

import kotlin.reflect.KMutableProperty0;

/**
 * Observer that writes each value into a view model property: kind 0 is the for-sale composer's
 * staged images, kind 1 its link preview.
 */
public final class PropertyObserver implements Observer {
    public final KMutableProperty0 property;
    public final int kind;

    public PropertyObserver(KMutableProperty0 property, int kind) {
        this.property = property;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        this.property.set(value);
    }
}
