/*
 * Tracks pending results keyed by their holders, each mapped to a Boolean, and fails them on
 * demand.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultMap {

    public final Map results;
    public Map resultsSnapshot;

    public PendingResultMap(int mode) {
        // Mode 1 uses synchronized weak-keyed maps for both fields, so an entry disappears once
        // its key is garbage collected; any other mode uses a plain HashMap and leaves
        // resultsSnapshot null.
        if (mode != 1) {
            results = new HashMap<>();
            return;
        }
        results = Collections.synchronizedMap(new WeakHashMap<>());
        resultsSnapshot = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public synchronized Map getResults() {
        if (resultsSnapshot == null) {
            // The copy is built once and cached, so later changes to results do not show in it; in
            // mode 1 the live weak map is returned instead.
            resultsSnapshot = Collections.unmodifiableMap(new HashMap<>(results));
        }
        return resultsSnapshot;
    }

    public void notifyPending(boolean isCanceled, Status status) {
        HashMap hashMap;
        HashMap hashMap2;
        Map aMap = this.results;
        synchronized (aMap) {
            // Both maps are copied under their locks and walked afterwards, so failures are
            // signalled without holding the locks.
            hashMap = new HashMap(this.results);
        }
        Map aMap2 = this.resultsSnapshot;
        if (aMap2 == null) {
            aMap2 = Collections.emptyMap();
        }
        synchronized (aMap2) {
            hashMap2 = new HashMap(aMap2);
        }

        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // An entry fails when isCanceled is true or when its Boolean value is true.
            if (!isCanceled && !((Boolean) entry.getValue()).booleanValue()) {
                continue;
            }
            PendingResultSupport.forceFailure(entry.getKey());
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (!isCanceled && !((Boolean) entry.getValue()).booleanValue()) {
                continue;
            }
            TaskCompletionSource dispatcher2 = (TaskCompletionSource) entry.getKey();
            dispatcher2.trySetException(new StatusException(status));
        }
    }

}
