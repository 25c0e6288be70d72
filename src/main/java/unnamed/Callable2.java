package unnamed;
import com.google.android.gms.tasks.Task;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback that turns a completion signal into a non-null result and may throw.
 */
public interface Callable2 {
    /**
     * Produces a result from the given signal.
     */
    @RecentlyNonNull Object call(@RecentlyNonNull Task completionSignal) throws Exception;
}
