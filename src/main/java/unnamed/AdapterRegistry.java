package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * A provider of a set: each of the individual providers adds its one value, and each of the
 * collection providers adds all of its values. A new set is built on every get().
 */
public final class AdapterRegistry implements MeasurementService2 {
    public static final int MARKER = 0;

    public final List individualProviders;
    public final List collectionProviders;

    public AdapterRegistry(List individualProviders, List collectionProviders, Object unused) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Object get() {
        Set values = new LinkedHashSet();
        for (Object provider : this.individualProviders) {
            values.add(((Provider) provider).get());
        }
        for (Object provider : this.collectionProviders) {
            values.addAll((Collection) ((Provider) provider).get());
        }
        return values;
    }
}
