/*
 * Wraps one value of any type, set once in the constructor and final, with its nullability left
 * unannotated.
 */
package unnamed;

import android.annotation.SuppressLint;

public final class ValueHolder3 {
    @SuppressLint({"UnknownNullness"})
    public final Object value;

    public ValueHolder3(@SuppressLint({"UnknownNullness"}) Object obj) {
        this.value = obj;
    }
}
