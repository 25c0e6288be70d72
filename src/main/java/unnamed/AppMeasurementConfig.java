/*
 * Snapshot of app measurement settings, built once from a Context and an optional AppInfo. The
 * application context is kept in place of the passed context. Each AppInfo field is copied at
 * construction, so later reads of the copied fields do not go back to the AppInfo.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public final class AppMeasurementConfig {
    public String appId;
    public String appVersion;
    public long firstOpenTime;
    public String appName;
    public AppInfo appInfo;
    public final Long timestamp;
    public final Context appContext;
    public String installerPackage;
    /**
     * Stays true when no AppInfo is given; otherwise it is overwritten with the AppInfo's value.
     */
    public boolean dataCollectionEnabled = true;
    /**
     * Null unless the AppInfo carries a metadata Bundle; then it holds the
     * "dataCollectionDefaultEnabled" entry, or true when that entry is absent.
     */
    public Boolean dataCollectionDefault;

    public AppMeasurementConfig(Context context, AppInfo appInfo, Long eventTimestamp) {
        super();
        Context applicationContext = context.getApplicationContext();
        // Fails at once with a NullPointerException whose message is "null reference" if the
        // context has no application context.
        Objects.requireNonNull(applicationContext, "null reference");
        this.appContext = applicationContext;
        this.timestamp = eventTimestamp;
        if(appInfo != null) {
            this.appInfo = appInfo;
            this.appId = appInfo.id;
            this.appVersion = appInfo.version;
            this.appName = appInfo.name;
            this.dataCollectionEnabled = appInfo.dataCollectionEnabled;
            this.firstOpenTime = appInfo.firstOpenTime;
            this.installerPackage = appInfo.installerPackage;
            Bundle metadata = appInfo.metadata;
            if(metadata != null) {
                this.dataCollectionDefault = metadata.getBoolean("dataCollectionDefaultEnabled", true); // default true
            }
        }
    }
}
