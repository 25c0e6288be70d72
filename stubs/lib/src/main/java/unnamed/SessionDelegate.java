package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stands for the unidentified measurement session contract that AbstractSession implements. Its
 * members are the calls that DelegatingSession forwards to the session it wraps.
 */
public interface SessionDelegate {
    String getAppInstanceId();

    String getGmpAppId();

    long generateEventId();

    void setDefaultEventParameters(Bundle bundle);

    Map getUserProperties(String str, String str2, boolean z);

    void logEvent(String str, String str2, Bundle bundle);

    void setUserId(String str);

    String getCurrentScreenName();

    List getConditionalUserProperties(String str, String str2);

    int getMaxUserProperties(String str);

    void setConditionalUserProperty(String str, String str2, Bundle bundle);

    String getCurrentScreenClass();

    void setScreenName(String str);
}
