package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public abstract class LogUtil {


    @Pure
    public static void logError(String callerId, String message, Throwable t) {
        Log.e(callerId, buildMessage(message, t));
    }


    @Pure
    public static void logWarning(String callerId, String message, Throwable t) {
        Log.w(callerId, buildMessage(message, t));
    }

    @Pure
    public static String buildMessage(String message, Throwable t) {
        String errorMsg = null;
        if (t != null) {
            boolean noNetwork = false;
            // An UnknownHostException anywhere in the cause chain replaces the whole stack trace
            // with a short note.
            for (Throwable cause = t; cause != null; cause = cause.getCause()) {
                if (cause instanceof UnknownHostException) {
                    noNetwork = true;
                    break;
                }
            }

            // Use a special message if the exception is the result of no network connectivity.
            if (noNetwork) {
                errorMsg = "UnknownHostException (no network)";
            } else {
                errorMsg = Log.getStackTraceString(t).trim();

                errorMsg = errorMsg.replace("\t", "    ");
            }
        }

        // If there is an exception message, append it after the message body.
        if (!TextUtils.isEmpty(errorMsg)) {
            // A null message becomes the text "null".
            String prefix = String.valueOf(message);

            // Indent any additional lines beyond the first one (i.e. line breaks in exception messages) so the output
            // makes sense to the reader.
            errorMsg = errorMsg.replace("\n", "\n  ");

            // The extra 4 covers the newline and two spaces before the error and the trailing
            // newline. For example, "Load failed" with error "a\nb" gives "Load failed\n  a\n
            // b\n".
            StringBuilder builder = new StringBuilder(StringLayout.capacity(errorMsg, prefix.length() + 4));
            builder.append(prefix);
            builder.append('\n').append("  ");
            builder.append(errorMsg);
            builder.append('\n');
            message = builder.toString();
        }
        return message;
    }
}
