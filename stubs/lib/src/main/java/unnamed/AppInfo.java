package unnamed;

import android.os.Bundle;

/**
 * Stands for the measurement library's obfuscated initialization parameters parcel as
 * AppMeasurementConfig reads it: the app's id, version and name, its collection settings, first
 * open time, installer and manifest metadata.
 */
public final class AppInfo {
    public String id;
    public String version;
    public String name;
    public boolean dataCollectionEnabled;
    public long firstOpenTime;
    public String installerPackage;
    public Bundle metadata;
}
