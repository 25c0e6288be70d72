/*
 * Joins ValueConsumer with the task failure and cancel listener interfaces in one type.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

public interface CombinedCallbacks extends ValueConsumer, OnFailureListener, OnCanceledListener {
}
