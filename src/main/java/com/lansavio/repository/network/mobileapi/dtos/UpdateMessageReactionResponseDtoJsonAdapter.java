/*
 * Converts UpdateMessageReactionResponseDto to and from a JSON object whose reactions key holds a
 * list of TextReactionDto. fromJson records in a bit mask whether reactions was present. If it
 * was, fromJson calls the plain constructor. If not, it calls the Kotlin default-argument
 * constructor, found by reflection and cached in constructorRef, and passes the mask so that
 * reactions takes its declared default. toJson always writes the reactions key.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

public final class UpdateMessageReactionResponseDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter reactionsAdapter;
    /**
     * Caches the default-argument constructor; volatile, so a value stored by one thread is seen
     * by the others, and a race only repeats an equivalent lookup.
     */
    public volatile Constructor constructorRef;
    public UpdateMessageReactionResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("reactions");
        this.reactionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, TextReactionDto.class), EmptySet.INSTANCE, "reactions");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property present in the JSON
            int mask = -1;
            List<TextReactionDto> reactions = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // The value is not null-checked, so a JSON null counts as present and is
                        // passed to the constructor as null; bit 0 is still cleared.
                        reactions = (List) this.reactionsAdapter.fromJson(reader);
                        mask &= -2;
                        continue;
                    default:
                }
            }
            reader.endObject();
            UpdateMessageReactionResponseDto result;
            // With one property, mask is -1 when reactions was absent and -2, bit 0 cleared, when
            // it was present.
            if (mask == -2) {
                result = new UpdateMessageReactionResponseDto(reactions);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UpdateMessageReactionResponseDto.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UpdateMessageReactionRes\u2026his.constructorRef = it }");
                }

                // In the default-argument constructor a set mask bit means use the default, so
                // with mask -1 bit 0 stays set and reactions takes its declared default; the
                // trailing null fills the marker parameter.
                Object newInstance = localConstructor.newInstance(reactions, mask, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdateMessageReactionResponseDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            // Catching Throwable lets checked reflection exceptions leave fromJson unwrapped, even
            // though only IOException is declared.
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        UpdateMessageReactionResponseDto value_ = (UpdateMessageReactionResponseDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("reactions");
        this.reactionsAdapter.toJson(writer, value_.reactions);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateMessageReactionResponseDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
