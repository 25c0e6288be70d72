/*
 * Reacts to a TopicsSyncer value by starting a topic sync at once, but only when the messaging
 * instance's a_11 check passes, the syncer's store has a next operation and no sync is already
 * scheduled. The kind argument has no effect, since both branches store the same instance.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitListener implements TaskCallbacks.Listener, ValueConsumer {
    public final FirebaseMessaging messaging;

    public AutoInitListener(FirebaseMessaging firebaseMessaging, int kind) {
        if(kind == 1) {
            this.messaging = firebaseMessaging;
            return;
        }

        this.messaging = firebaseMessaging;
    }

    @Override
    public void accept(Object value) {
        if(this.messaging.a_11.b() && ((TopicsSyncer)value).store.nextOperation() != null) {
            // The flag is read under the lock, the sync is started outside of it
            boolean syncScheduled;
            synchronized(((TopicsSyncer)value)) {
                syncScheduled = ((TopicsSyncer)value).syncScheduled;
            }
            if(!syncScheduled) {
                ((TopicsSyncer)value).scheduleSync(0L);
            }
        }
    }
}
