/*
 * WebView value callback that casts each received value to Boolean and then discards it; INSTANCE
 * is one shared object.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class IgnoreBooleanCallback implements ValueCallback {

    public static final IgnoreBooleanCallback INSTANCE = new IgnoreBooleanCallback();

    @Override
    public final void onReceiveValue(Object value) {
        Boolean b = (Boolean)value;
    }
}
