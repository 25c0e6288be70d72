/*
 * Callable that loads a font synchronously through FontLoader, using the stored name, context,
 * query and mode.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class LoadTask implements Callable {
    public final String name;
    public final Context context;
    public final FontQuery settings;
    public final int mode;

    public LoadTask(final String name, final Context context, final FontQuery settings, final int mode) {
        this.name = name;
        this.context = context;
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public Object call() {
        try {
            return FontLoader.loadSync(this.name, this.context, this.settings, this.mode);
        } catch (Throwable t) {
            return new FontLoadResult(-3);
        }
    }

}
