/*
 * DataSource and Collector whose emit suspends, plus clearing and single-element removal.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingDataSource extends DataSource, Collector {
    @Override
    Object emit(Object value, Continuation cont);

    void clearAll();

    boolean remove(Object element);
}
