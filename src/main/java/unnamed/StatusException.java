/*
 * Checked exception carrying a Play services Status, with a message built from its code and text.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    @RecentlyNonNull
    public final Status status;

    public StatusException(@RecentlyNonNull Status status) {
        // For example, code 7 with message "Network error" gives "7: Network error", and a null
        // message gives "7: ".
        super(formatMessage(status));
        this.status = status;
    }

    private static String formatMessage(@RecentlyNonNull Status status) {
        int statusCode = status.getStatusCode();
        String message = status.getStatusMessage();
        return statusCode + ": " + (message != null ? message : "");
    }
}
