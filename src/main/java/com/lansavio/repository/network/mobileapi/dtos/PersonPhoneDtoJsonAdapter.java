/*
 * Converts between JSON objects with number, line, canCall and canText keys and PersonPhoneDto
 * instances through Moshi. fromJson throws on an explicit null for number, canCall or canText, and
 * reports each of them as missing when absent. The optional line key is tracked in a bit mask
 * instead. When line appeared the four-argument constructor is called directly; otherwise a
 * cached, reflectively found Kotlin default-argument constructor receives the mask, so line takes
 * its default. toJson writes all four properties in option order.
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

/** GeneratedJsonAdapter for [PersonPhoneDto] */
public final class PersonPhoneDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter stringAdapter;
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter booleanAdapter;
    public final Options options;

    public volatile Constructor constructorRef;

    public PersonPhoneDtoJsonAdapter(Moshi moshi) {
        super();
        // Key order sets the selectName indices used as case labels below: 0 number, 1 line, 2
        // canCall, 3 canText.
        options = Options.of("number", "line", "canCall", "canText");
        stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "number");
        nullableStringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "line");
        // One boolean adapter serves both canCall and canText.
        booleanAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "canCall");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            String number = null;
            String line = null;
            Boolean canCall = null;
            Boolean canText = null;
            // Only bit 1, for line, is ever cleared; the required properties need no bit because
            // their absence throws instead of taking a default.
            int mask = -1;
            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        number = (String) stringAdapter.fromJson(reader);
                        // A present but null number fails at once, before the rest of the object
                        // is read.
                        if (number == null) {
                            throw Util.unexpectedNull("number", "number", reader);
                        }

                        break;
                    }
                    case 1: {
                        // An explicit null for line is kept as null and clears the bit, so the
                        // default applies only when the key is absent.
                        line = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    }
                    case 2: {
                        canCall = (Boolean) booleanAdapter.fromJson(reader);
                        if (canCall == null) {
                            throw Util.unexpectedNull("canCall", "canCall", reader);
                        }

                        break;
                    }
                    case 3: {
                        canText = (Boolean) booleanAdapter.fromJson(reader);
                        if (canText == null) {
                            throw Util.unexpectedNull("canText", "canText", reader);
                        }

                        break;
                    }
                }
            }

            reader.endObject();
            Object result;
            // -3 means line appeared; the required checks then run in the order number, canCall,
            // canText, so only the first missing one is reported.
            if (mask == -3) {
                if (number == null) {
                    throw Util.missingProperty("number", "number", reader);
                } else if (canCall == null) {
                    throw Util.missingProperty("canCall", "canCall", reader);
                } else {
                    boolean canCallValue = canCall.booleanValue();
                    if (canText == null) {
                        throw Util.missingProperty("canText", "canText", reader);
                    } else {
                        result = new PersonPhoneDto(number, line, canCallValue, canText.booleanValue());
                    }
                }
            } else {
                // Reached when line was absent; for example
                // {"number":"5","canCall":true,"canText":false} leaves the mask at -1.
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = PersonPhoneDto.class.getDeclaredConstructor(String.class, String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "PersonPhoneDto::class.ja\u2026his.constructorRef = it }");
                }

                // The constructor is looked up before these checks, so a lookup failure surfaces
                // even when a required property is also missing.
                if (number == null) {
                    throw Util.missingProperty("number", "number", reader);
                } else if (canCall == null) {
                    throw Util.missingProperty("canCall", "canCall", reader);
                } else if (canText == null) {
                    throw Util.missingProperty("canText", "canText", reader);
                } else {
                    // Reflection unboxes the Boolean values into the primitive parameters, and the
                    // trailing null fills the marker slot.
                    Object built = localConstructor.newInstance(number, line, canCall, canText, mask, null);
                    Intrinsics.checkNotNullExpressionValue(built, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    result = (PersonPhoneDto) built;
                }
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
        PersonPhoneDto dto = (PersonPhoneDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values fail here; wrap the adapter with nullSafe to write them.
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("number");
        stringAdapter.toJson(writer, dto.number);
        writer.name("line");
        nullableStringAdapter.toJson(writer, dto.line);
        writer.name("canCall");
        // Each primitive flag is boxed before it is passed to the shared boolean adapter.
        booleanAdapter.toJson(writer, Boolean.valueOf(dto.canCall));
        writer.name("canText");
        booleanAdapter.toJson(writer, Boolean.valueOf(dto.canText));
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(34);
        builder.append("GeneratedJsonAdapter(PersonPhoneDto)");
        String built = builder.toString();
        Intrinsics.checkNotNullExpressionValue(built, "StringBuilder(capacity).\u2026builderAction).toString()");
        return built;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
