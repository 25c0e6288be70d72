package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Kind 0 builds the Moshi instance with one null-safe adapter per entry of the enum adapter map; kind 1
 * builds the Retrofit converter factory on that Moshi.
 */
public final class ConverterFactory implements MeasurementService2 {
    public final AppModule module;
    public final Provider dependency;
    public final int kind;

    public ConverterFactory(AppModule module, Provider dependency, int kind) {
        this.module = module;
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (this.kind == 0) {
            Moshi.Builder builder = new Moshi.Builder();
            for (Object entry : ((Map) this.dependency.get()).entrySet()) {
                Map.Entry adapter = (Map.Entry) entry;
                // Null-safe, as the DTOs' optional enum fields (a post's minUserAudience) are written as null.
                builder.add((Type) adapter.getKey(), ((JsonAdapter) ((Provider) adapter.getValue()).get()).nullSafe());
            }
            return builder.build();
        }
        return MoshiConverterFactory.create((Moshi) this.dependency.get());
    }
}
