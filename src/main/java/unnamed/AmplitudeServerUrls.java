/*
 * Maps each Amplitude data region, US and EU, to its API base URL.
 */
package unnamed;

import java.util.HashMap;

public final class AmplitudeServerUrls extends HashMap {
    public AmplitudeServerUrls() {
        put(Region.US, "https://api2.amplitude.com/");
        put(Region.EU, "https://api.eu.amplitude.com/");
    }
}
