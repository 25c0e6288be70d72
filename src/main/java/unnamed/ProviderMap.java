package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * A provider of a map from key to provider. The map keeps the insertion order of the map it was
 * built from and cannot be changed.
 */
public final class ProviderMap implements MeasurementService2 {
    public static final int MARKER = 0;

    public final Map contributions;

    public ProviderMap(Map contributions, Object unused) {
        this.contributions = Collections.unmodifiableMap(new LinkedHashMap(contributions));
    }

    @Override
    public Object get() {
        return this.contributions;
    }
}
