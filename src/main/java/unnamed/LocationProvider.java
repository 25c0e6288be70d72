/*
 * Returns the newest last-known location across enabled providers, gated by a tracking flag and by
 * location permission. It also lazily creates a LocationHelper whose fields back getProvider and
 * getProviderKey. Each failure handled in getLastKnownLocation yields null.
 */
package unnamed;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationProvider {
    public static final int DEFAULT_FLAG = 0;
    public LocationHelper helper;
    /**
     * The constructor overwrites this with locationTrackingDefault. When it is false,
     * getLastKnownLocation returns null at once.
     */
    public boolean enabled = true;
    public Context context;

    public LocationProvider(Context context, boolean locationTrackingDefault) {
        this.context = context;
        this.enabled = locationTrackingDefault;
    }

    public String getProvider() {
        return this.getHelper().provider;
    }

    public String getProviderKey() {
        return this.getHelper().providerKey;
    }

    /**
     * Creates the helper on first use and returns that same instance afterwards.
     */
    public final LocationHelper getHelper() {
        if (this.helper == null) {
            this.helper = new LocationHelper(this, null);
        }

        return this.helper;
    }

    /**
     * Builds a new Geocoder on every call, always in the English locale whatever the device locale
     * is.
     */
    public Geocoder getGeocoder() {
        return new Geocoder(this.context, Locale.ENGLISH);
    }

    public Location getLastKnownLocation() {
        if (!this.enabled) {
            return null;
        } else if (!Permissions.isGranted(this.context, "android.permission.ACCESS_COARSE_LOCATION") && !Permissions.isGranted(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            return null;
        } else {
            LocationManager locationManager = (LocationManager)this.context.getSystemService("location");
            if (locationManager == null) {
                return null;
            } else {
                List<String> providers;
                try {
                    // getProviders(true) lists only enabled providers. An exception here is
                    // treated like an absent list.
                    providers = locationManager.getProviders(true);
                } catch (Exception e) {
                    providers = null;
                }

                if (providers == null) {
                    return null;
                } else {
                    List<Location> newLocations = new ArrayList<>();

                    for (String provider : providers) {
                        Location location;
                        try {
                            // A provider that throws is logged and skipped, so one failing
                            // provider does not discard the fixes of the others.
                            location = locationManager.getLastKnownLocation(provider);
                        } catch (SecurityException e) {
                            Log.w("tq", "Failed to get most recent location");
                            location = null;
                        } catch (Exception e) {
                            Log.w("tq", "Failed to get most recent location");
                            location = null;
                        }

                        if (location != null) {
                            newLocations.add(location);
                        }
                    }

                    // Pick the most recent fix among all providers
                    Location latest = null;
                    long latestTime = -1L;
                    for (Location candidate : newLocations) {
                        // The strict comparison keeps the first of equal timestamps, and starting
                        // from -1 lets a fix with time 0 win. For example, times 500, 900 and 900
                        // pick the second entry.
                        if (candidate.getTime() > latestTime) {
                            latestTime = candidate.getTime();
                            latest = candidate;
                        }
                    }

                    // Null when no provider returned a fix.
                    return latest;
                }
            }
        }
    }
}
