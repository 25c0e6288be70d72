/*
 * A listener handed a Google Play services Task, annotated as non-null.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.RecentlyNonNull;

public interface ResultListener2 {
   void onResult(@RecentlyNonNull Task result);
}
