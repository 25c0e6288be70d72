/*
 * Single-method callback that takes one Object annotated @RecentlyNonNull.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ValueConsumer {
    void accept(@RecentlyNonNull Object parameter);
}
