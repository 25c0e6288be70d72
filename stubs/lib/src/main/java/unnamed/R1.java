package unnamed;

import android.os.Bundle;

/** Stands for androidx.core's ActivityOptionsCompat under its minified name: options for starting an activity, given to the framework as a Bundle. */
public abstract class R1 {
    public R1(int kind) {
    }

    /** The options as a Bundle (toBundle). */
    public abstract Bundle j();
}
