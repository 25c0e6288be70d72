/*
 * Marker interface that adds no members to the coroutine Job type.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface ActiveJob extends Job {
}
