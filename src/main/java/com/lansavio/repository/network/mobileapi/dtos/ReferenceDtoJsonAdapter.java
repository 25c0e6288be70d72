/*
 * Converts ReferenceDto to and from a JSON object with the optional string keys raw, url and
 * rendered. fromJson records each key it sees by clearing a bit in a mask. It uses the plain
 * constructor when all three keys were present; otherwise it calls a reflective defaults
 * constructor cached in constructorRef, so absent keys get the class defaults. No key is required
 * and none is null-checked, and toJson writes all three keys in order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class ReferenceDtoJsonAdapter extends JsonAdapter<ReferenceDto> {
    public final Options options;
    /**
     * A single String adapter handles all three keys.
     */
    public final JsonAdapter<String> stringAdapter;
    public volatile Constructor<ReferenceDto> constructorRef;

    public ReferenceDtoJsonAdapter(final Moshi moshi) {
        options = Options.of("raw", "url", "rendered");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "raw");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public ReferenceDto fromJson(final JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String raw = null;
            String url = null;
            String rendered = null;
            // Bits 0, 1 and 2 (values 1, 2 and 4) belong to raw, url and rendered; a bit that is
            // still set means the key was not seen.
            int mask = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                int selected = reader.selectName(this.options);
                switch (selected) {
                    case 0:
                        // An explicit JSON null is accepted and still clears the bit, so null
                        // replaces the default rather than triggering it.
                        raw = this.stringAdapter.fromJson(reader);
                        mask &= (int)-2L;
                        break;
                    case 1:
                        url = this.stringAdapter.fromJson(reader);
                        mask &= (int)-3L;
                        break;
                    case 2:
                        rendered = this.stringAdapter.fromJson(reader);
                        mask &= (int)-5L;
                        break;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            ReferenceDto result;
            Constructor<ReferenceDto> constructor;
            // -1 with all three low bits cleared is -8. If only url came, the mask is -3: bits 0
            // and 2 stay set, so raw and rendered take their defaults.
            if (mask == -8) {
                result = new ReferenceDto(raw, url, rendered);
            } else {
                // An empty object leaves the mask at -1, so every field takes its default.
                Constructor<ReferenceDto> localConstructor;
                if ((localConstructor = this.constructorRef) == null) {
                    localConstructor = (this.constructorRef = ReferenceDto.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "ReferenceDto::class.java\u2026his.constructorRef = it }");
                }
                constructor = localConstructor;
                // The last two arguments are the mask and a null for the marker parameter,
                // matching the constructor signature looked up above.
                final ReferenceDto instance = constructor.newInstance(raw, url, rendered, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = instance;
            }
            return result;
        } catch (Throwable throwable) {
            // Reflection exceptions from getDeclaredConstructor or newInstance are rethrown as
            // they are.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(final JsonWriter namedTarget, final ReferenceDto value) throws IOException {
        Intrinsics.checkNotNullParameter(namedTarget, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        namedTarget.beginObject();
        namedTarget.name("raw");
        this.stringAdapter.toJson(namedTarget, value.raw);
        namedTarget.name("url");
        this.stringAdapter.toJson(namedTarget, value.url);
        namedTarget.name("rendered");
        this.stringAdapter.toJson(namedTarget, value.rendered);
        namedTarget.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ReferenceDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ReferenceDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
