/*
 * Converts between JSON objects with the keys address, lat and long and PersonLocationDto
 * instances, mapping lat to latitude and long to longitude. All three properties are defaulted and
 * none is required, so fromJson never reports a missing or null property itself; it only records
 * in a mask which keys were read. If all three were read it calls the three-argument constructor
 * directly. Otherwise it calls a constructor that also takes the mask, found by reflection and
 * cached in constructorRef. toJson writes the three keys back under the same names.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class PersonLocationDtoJsonAdapter extends JsonAdapter<PersonLocationDto> {
    /**
     * long is the JSON key for longitude. Indices 1 and 2 both go through doubleAdapter.
     */
    public final Options options = Options.of("address", "lat", "long");

    public final JsonAdapter<String> addressAdapter;

    /**
     * Requested for boxed Double under the name lat and reused for longitude. Its results are
     * passed on without null checks.
     */
    public final JsonAdapter<Double> doubleAdapter;

    /**
     * Set on the first read that leaves any key out. It is volatile so that a constructor stored
     * by one thread is seen by others.
     */
    public volatile Constructor<PersonLocationDto> constructorRef;

    public PersonLocationDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringClass = String.class;
        EmptySet annotationSet = EmptySet.INSTANCE;
        JsonAdapter<String> jsonAdapter = moshi.adapter(stringClass, annotationSet, "address");
        this.addressAdapter = jsonAdapter;
        JsonAdapter<Double> jsonAdapter1 = moshi.adapter(Double.class, annotationSet, "lat");
        this.doubleAdapter = jsonAdapter1;
    }

    @Override
    public PersonLocationDto fromJson(final JsonReader reader) throws IOException{
        // checked exceptions from reading and reflection are rethrown unchanged
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // a cleared bit marks a property with a default value that was read
            int mask0 = -1;
            String address = null;
            Double latitude = null;
            Double longitude = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        address = this.addressAdapter.fromJson(reader);
                        // address is parameter 0, so & -2 clears bit 0. lat clears bit 1 (-3) and
                        // long clears bit 2 (-5). A JSON null still counts as read.
                        mask0 = mask0 & -2;
                    }
                    case 1 -> {
                        latitude = this.doubleAdapter.fromJson(reader);
                        mask0 = mask0 & -3;
                    }
                    case 2 -> {
                        longitude = this.doubleAdapter.fromJson(reader);
                        mask0 = mask0 & -5;
                    }
                    default -> {
                    }
                }
            }
            reader.endObject();
            // all defaulted properties were read: the primary constructor suffices
            if (mask0 == -8) {
                return new PersonLocationDto(address, latitude, longitude);
            } else {
                // Example: an empty object {} leaves mask0 at -1 and reaches here with all three
                // values null and all bits set; {"lat": 1.5} gives mask0 = -3.
                Constructor<PersonLocationDto> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list must match the DTO's three property types followed by int
                    // and the marker type, or NoSuchMethodException is thrown.
                    constructor = PersonLocationDto.class.getDeclaredConstructor(String.class, Double.class, Double.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "PersonLocationDto::class\u2026his.constructorRef = it }");
                }
                // The arguments are passed as varargs instead of a prebuilt array. mask0 is boxed
                // for the int parameter, and the trailing null fills the marker.
                Object instance = constructor.newInstance(address, latitude, longitude, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (PersonLocationDto) instance;
            }
        } catch (Throwable thrown) {
            // A failure inside the PersonLocationDto constructor arrives wrapped in
            // InvocationTargetException and is rethrown in that wrapper.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final PersonLocationDto value_) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before beginObject, so no partial object is written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("address");
        this.addressAdapter.toJson(writer, value_.address);
        writer.name("lat");
        // The keys lat and long are written as fromJson expects them, so the output can be read
        // back by this adapter.
        this.doubleAdapter.toJson(writer, value_.latitude);
        writer.name("long");
        this.doubleAdapter.toJson(writer, value_.longitude);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PersonLocationDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(PersonLocationDto)";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
