/*
 * Converts RealtimeTypingUserUpdateDto to and from a JSON object with the keys id and alias.
 * fromJson reads the keys in any order and records which optional ones appeared in a bit mask. It
 * then chooses between the plain constructor and a reflective defaults constructor cached in
 * constructorRef. toJson writes both keys in a fixed order. Unknown keys are skipped, so extra
 * fields in the input do not make parsing fail.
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

public final class RealtimeTypingUserUpdateDtoJsonAdapter extends JsonAdapter<RealtimeTypingUserUpdateDto> {
    public final Options options;
    public final JsonAdapter<Long> idAdapter;
    public final JsonAdapter<String> aliasAdapter;
    /**
     * Looked up lazily on the first object that lacks alias, then reused. volatile makes the
     * cached constructor visible to other threads; two threads racing on the first lookup just
     * store equivalent values.
     */
    public volatile Constructor<RealtimeTypingUserUpdateDto> constructorRef;

    public RealtimeTypingUserUpdateDtoJsonAdapter(final Moshi moshi) {
        options = Options.of("id", "alias");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonAdapter<Long> idAdapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "id");
        this.idAdapter = idAdapter;
        final JsonAdapter<String> aliasAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "alias");
        this.aliasAdapter = aliasAdapter;
    }

    @Override
    public RealtimeTypingUserUpdateDto fromJson(final JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Long id = null;
            String alias = null;
            // Each bit starts set and is cleared when its parameter appears. Bit 1 (value 2)
            // belongs to alias; id is required, so bit 0 is never cleared.
            int mask = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                int selected = reader.selectName(this.options);
                switch (selected) {
                    case 0:
                        id = this.idAdapter.fromJson(reader);
                        // A JSON null for id is rejected here, separately from the absent-key
                        // check after the loop.
                        if (id != null) continue;
                        throw Util.unexpectedNull("id", "id", reader);
                    case 1:
                        alias = this.aliasAdapter.fromJson(reader);
                        // The bit is cleared even when alias is an explicit JSON null, so the null
                        // is passed through instead of the class default.
                        mask &= (int)-3L;
                        break;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            RealtimeTypingUserUpdateDto result;
            Constructor<RealtimeTypingUserUpdateDto> constructor;
            // -1 with bit 1 cleared is -3. That means alias was present and every argument is
            // known, so the ordinary constructor suffices.
            if (mask == -3) {
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                result = new RealtimeTypingUserUpdateDto(id, alias);
            } else {
                Constructor<RealtimeTypingUserUpdateDto> localConstructor;
                if ((localConstructor = this.constructorRef) == null) {
                    localConstructor = (this.constructorRef = RealtimeTypingUserUpdateDto.class.getDeclaredConstructor(Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "RealtimeTypingUserUpdate\u2026his.constructorRef = it }");
                }
                constructor = localConstructor;
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                // The mask, necessarily still -1 here, tells the synthetic constructor to
                // substitute the declared default for alias; the trailing null fills the marker
                // parameter.
                final RealtimeTypingUserUpdateDto instance = constructor.newInstance(id, alias, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = instance;
            }
            return result;
        } catch (Throwable throwable) {
            // Every throwable goes out unchanged through sneakyThrow, including reflection
            // exceptions and Moshi's missing or null property errors.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(final JsonWriter namedTarget, final RealtimeTypingUserUpdateDto value) throws IOException {
        Intrinsics.checkNotNullParameter(namedTarget, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        namedTarget.beginObject();
        namedTarget.name("id");
        // Writes the id value, then the "alias" name.
        this.idAdapter.toJson(namedTarget, value.id); namedTarget.name("alias");
        this.aliasAdapter.toJson(namedTarget, value.alias);
        namedTarget.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RealtimeTypingUserUpdateDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RealtimeTypingUserUpdateDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
