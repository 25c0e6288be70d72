package unnamed;

import android.os.Handler;

public final class HandlerHolder {

    public final Handler handler;
    public final HandlerListener listener;

    /**
     * False until a caller sets it.
     */
    public boolean enabled;

    public HandlerHolder(Handler handler, HandlerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
