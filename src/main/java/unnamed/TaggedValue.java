/*
 * Immutable holder of a name and a Slot; the extras argument is accepted but not stored.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public final class TaggedValue {
    public final String name;
    public final Slot config;

    public TaggedValue(@RecentlyNonNull String name, @RecentlyNonNull Slot config, @RecentlyNonNull Extras extras) {
        this.name = name;
        this.config = config;
    }
}
