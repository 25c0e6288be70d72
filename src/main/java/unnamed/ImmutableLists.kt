package unnamed

import java.util.Collections

/**
 * A read-only copy of this list: later changes to the source do not show through, and the copy
 * itself refuses changes.
 */
fun <T> List<T>.toImmutable(): List<T> = Collections.unmodifiableList(ArrayList(this))
