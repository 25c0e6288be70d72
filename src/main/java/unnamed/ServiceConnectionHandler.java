/*
 * Handler callback that processes two delayed messages for the connection records in
 * supervisor.a_4, holding that map's lock. Message 1 treats a record still in state 3 as timed
 * out, logs it and delivers a disconnect. Message 0 unbinds and removes a record that has no
 * clients left. Any other message code returns false, so the Handler does its own handling.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class ServiceConnectionHandler
        implements Handler.Callback {
    public final com.google.android.gms.common.internal.h supervisor;

    public ServiceConnectionHandler(com.google.android.gms.common.internal.h supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // What 0 falls through to the block at the end.
        int n = message.what;
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            // Holds the map's monitor while records are read and changed.
            synchronized (this.supervisor.a_4) {
                ConnectionKey key = (ConnectionKey) message.obj;
                ServiceConnectionRecord record = (ServiceConnectionRecord) this.supervisor.a_4.get(key);
                // Only a record still in state 3 counts as timed out; in every case the message is
                // consumed.
                if (record != null && record.state == 3) {
                    int n2 = String.valueOf(key).length();
                    // The capacity of 47 is the length of the fixed message prefix, including its
                    // trailing space, plus the length of the key text.
                    StringBuilder builder = new StringBuilder(n2 + 47);
                    builder.append("Timeout waiting for ServiceConnection callback ").append(String.valueOf(key));
                    // The new Exception only provides a stack trace for the log entry.
                    Log.e((String) "GmsClientSupervisor", (String) builder.toString(), (Throwable) new Exception());
                    ComponentName componentName = record.componentName;
                    if (componentName == null) {
                        Objects.requireNonNull(key);
                        componentName = null;
                    }
                    // With no recorded component, the name is built from the key's package with
                    // class "unknown"; a null package throws NullPointerException.
                    if (componentName == null) {
                        String packageName = key.packageName;
                        Objects.requireNonNull(packageName, "null reference");
                        componentName = new ComponentName(packageName, "unknown");
                    }
                    record.onServiceDisconnected(componentName);
                }
                return true;
            }
        }
        synchronized (this.supervisor.a_4) {
            ConnectionKey key = (ConnectionKey) message.obj;
            ServiceConnectionRecord record = (ServiceConnectionRecord) this.supervisor.a_4.get(key);
            // Only records with no clients left are released; records still in use stay in the
            // map.
            if (record != null && record.clients.isEmpty()) {
                if (record.bound) {
                    // Cancels this connection's pending message 1 before unbinding, so the timeout
                    // check cannot fire afterwards.
                    record.supervisor.a_7.removeMessages(1, record.connectionKey);
                    com.google.android.gms.common.internal.h owner = record.supervisor;
                    owner.a_8.c(owner.a_6, record);
                    record.bound = false;
                    // State 2 marks the record as unbound.
                    record.state = 2;
                }
                // The key is removed even if the record was never bound.
                this.supervisor.a_4.remove(key);
            }
            return true;
        }
    }
}
