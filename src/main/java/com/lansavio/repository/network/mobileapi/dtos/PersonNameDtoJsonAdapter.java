/*
 * Converts between JSON objects with first and display keys and PersonNameDto instances through
 * Moshi. fromJson reads each known key with the shared string adapter and records in a bit mask
 * which keys appeared. When both keys appeared it calls the two-argument constructor. Otherwise it
 * calls a reflectively found Kotlin default-argument constructor, cached in constructorRef, and
 * passes it the mask. toJson writes both properties in option order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;

/** GeneratedJsonAdapter for [PersonNameDto] */
public final class PersonNameDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter stringAdapter;
    public final Options options;

    /**
     * Volatile so that a lookup stored by one thread is visible to other threads; concurrent first
     * calls only repeat the same lookup.
     */
    public volatile Constructor constructorRef;

    public PersonNameDtoJsonAdapter(Moshi moshi) {
        super();
        options = Options.of("first", "display");
        stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "first");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            String first = null;
            String display = null;
            // All bits start set; reading first clears bit 0 and reading display clears bit 1, and
            // a set bit tells the synthetic constructor to apply that parameter's default.
            int mask = -1;
            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        // An explicit JSON null is kept and still clears the bit, so it yields
                        // null rather than the default.
                        first = (String) stringAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    }
                    case 1: {
                        display = (String) stringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    }
                }
            }

            reader.endObject();
            Object result;
            // -4 is -1 with bits 0 and 1 cleared; an object holding only {"first":"A"} leaves the
            // mask at -2 and takes the reflective branch.
            if (mask == -4) {
                result = new PersonNameDto(first, display);
            } else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = PersonNameDto.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "PersonNameDto::class.jav\u2026his.constructorRef = it }");
                }

                // The trailing null fills the marker parameter that only the synthetic constructor
                // has.
                Object built = localConstructor.newInstance(first, display, mask, null);
                Intrinsics.checkNotNullExpressionValue(built, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (PersonNameDto) built;
            }

            return result;
        } catch (Throwable thrown) {
            // Catching Throwable lets checked reflective exceptions leave this method despite its
            // IOException-only signature.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        PersonNameDto dto = (PersonNameDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values fail here; wrap the adapter with nullSafe to write them.
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("first");
        stringAdapter.toJson(writer, dto.first);
        writer.name("display");
        stringAdapter.toJson(writer, dto.display);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(33);
        builder.append("GeneratedJsonAdapter(PersonNameDto)");
        String built = builder.toString();
        Intrinsics.checkNotNullExpressionValue(built, "StringBuilder(capacity).\u2026builderAction).toString()");
        return built;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
