package unnamed;

import androidx.lifecycle.Observer;

import kotlin.reflect.KMutableProperty0;

/**
 * Observer that writes the staged video into a view model property (kind 0: the for-sale
 * composer's video).
 */
public final class VideoObserver implements Observer {
    public final KMutableProperty0 property;
    public final int kind;

    public VideoObserver(KMutableProperty0 property, int kind) {
        this.property = property;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        this.property.set(value);
    }
}
