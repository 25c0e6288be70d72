/*
 * Interface that exposes one shared NoOpListener through its INSTANCE constant.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface OptionalHolder {

    @RecentlyNonNull
    NoOpListener INSTANCE = new NoOpListener();
}
