/*
 * Lazily created singleton tracking the snackbar on screen (current) and the one queued after it
 * (next), each a record reaching its content through contentRef, which may yield null. Timeouts
 * are delayed messages on a main-looper handler keyed by record, so removing a record's messages
 * cancels them; show and dismiss requests go out on BaseTransientBottomBar's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarManager {
    public static SnackbarManager instance;

    public static SnackbarManager getInstance() {
        if (instance == null)
            instance = new SnackbarManager();
        return instance;
    }

    public final Object lock = new Object();
    public SnackbarRecord current;
    public SnackbarRecord next;
    public final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback(this));

    public void resumeTimeout(Ec content) {
        synchronized(lock) {
            if(isCurrent(content))
            {
                // Only a paused record is rescheduled, so repeated resumes do not restart the
                // countdown.
                if(current.paused) {
                    current.paused = false;
                    scheduleTimeoutLocked(current);
                }
            }
        }
    }

    public void pauseTimeout(Ec content) {
        synchronized(lock) {
            if(isCurrent(content))
            {
                if(!current.paused) {
                    current.paused = true;
                    // The remaining time is not kept, so a later resume waits the full duration
                    // again.
                    handler.removeCallbacksAndMessages(current);
                }
            }
        }
    }

    public final boolean isCurrent(Ec content) {
        // Identity comparison; a cleared reference or null content never matches.
        return current != null && content != null && current.contentRef.get() == content;
    }

    public final boolean isNext(Ec content) {
        return next != null && content != null && next.contentRef.get() == content;
    }

    public final boolean dispatchDismiss(SnackbarRecord record, int event) {
        Ec content = (Ec) record.contentRef.get();
        if(content != null) {
            handler.removeCallbacksAndMessages(record);
            // Message 1 carries the dismiss event in arg1 and the view as obj.
            BaseTransientBottomBar.handler.sendMessage(BaseTransientBottomBar.handler.obtainMessage(1, event, 0, content.view));
            return true;
        }
        return false;
    }

    public final void scheduleTimeoutLocked(SnackbarRecord r)
    {
        int delayMs = r.duration;
        // -2 never times out; -1 and other non-positive durations map to fixed delays
        if (delayMs == -2)
        {
            return;
        }
        if (delayMs <= 0) {
            // E.g. -1 gives 1500 ms, 0 or -3 gives 2750 ms; positive durations are used as
            // milliseconds.
            delayMs = delayMs == -1 ? 1500 : 2750;
        }
        // Clearing earlier messages for this record leaves one pending timeout.
        handler.removeCallbacksAndMessages(r);
        Message msg = Message.obtain(handler, 0, r);
        handler.sendMessageDelayed(msg, delayMs);
    }

    public final void showNextLocked() {
        if(next != null) {
            current = next;
            next = null;
            Ec content = (Ec) current.contentRef.get();
            if(content != null) {
                BaseTransientBottomBar.handler.sendMessage(BaseTransientBottomBar.handler.obtainMessage(0, content.view));
            }
            else {
                // If the promoted content is already gone, current is cleared and nothing is
                // shown.
                current = null;
            }
        }
    }
}
