/*
 * Background-state listener that forwards a foreground or background change to every FirebaseApp
 * that has automatic resource management enabled. It holds FirebaseApp's lock for the whole pass,
 * so apps can't be added or removed during it. It then calls each listener registered on those
 * apps with the same flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@TargetApi(value = 14)
public class FirebaseAppBackgroundListener
implements BackgroundStateListener {
    public static AtomicReference sAppRef;

    static {
        sAppRef = new AtomicReference<>();
    }

    @Override
    public void onBackgroundStateChanged(boolean bl) {
        Object lock = FirebaseApp.LOCK;
        synchronized (FirebaseApp.LOCK) {
            // The loop runs over a copy of the instance values, so the live map is not iterated
            // directly.
            for (FirebaseApp app : new ArrayList<>(((CompactMap) FirebaseApp.INSTANCES).values())) {
                // Apps without automatic resource management are skipped entirely, and their
                // listeners are not called.
                if (app.automaticResourceManagementEnabled.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (BackgroundStateChangeListener listener : (List<BackgroundStateChangeListener>) app.backgroundStateChangeListeners) {
                        listener.onBackgroundStateChanged(bl);
                    }
                }
            }
            return;
        }
    }

}
