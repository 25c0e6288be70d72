package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Stands for Play Core's obfuscated logger as ServiceConnector and its connection use it: a tag,
 * and messages formatted from a pattern and arguments, written at the given android.util.Log
 * priority.
 */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, args.length > 0 ? String.format(Locale.US, format, args) : format);
        }
    }
}
