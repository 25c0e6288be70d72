/*
 * Holder whose final fields pair a ComponentKey with a paging PagingState and the coroutine Job
 * stored as meta.
 */
package unnamed;
import kotlinx.coroutines.Job;
import androidx.paging.PagingState;

public final class ComponentBundle {
    public final Job meta;
    public final ComponentKey key;
    public final PagingState value;

    public ComponentBundle(ComponentKey componentKey, PagingState pagingState, Job job) {
        this.key = componentKey;
        this.value = pagingState;
        this.meta = job;
    }
}
