/*
 * Converts between JSON objects holding a single "reactions" array and
 * DeleteMessageReactionResponseDto, with list elements handled by a Moshi adapter for
 * TextReactionDto. fromJson records in a bit mask whether "reactions" was seen. If it was, the
 * plain constructor is called. If not, a constructor that also takes the mask is looked up by
 * reflection once, cached in constructorRef and invoked so the class supplies its default. toJson
 * always writes the "reactions" key.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;

public final class DeleteMessageReactionResponseDtoJsonAdapter extends JsonAdapter<DeleteMessageReactionResponseDto> {

    /**
     * Filled on the first read that lacks "reactions". It is volatile so other threads see the
     * stored Constructor; if two threads race, both look it up and either result is kept.
     */
    public volatile Constructor<DeleteMessageReactionResponseDto> constructorRef;
    public final JsonAdapter<List<TextReactionDto>> reactionsAdapter;
    public final Options options = Options.of("reactions");

    public DeleteMessageReactionResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.reactionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, TextReactionDto.class), Util.NO_ANNOTATIONS, "reactions");
    }

    @Override
    public DeleteMessageReactionResponseDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();

            // Starts with every bit set. Bit 0 is cleared when "reactions" is read, so -1 means
            // the key was absent and -2 means it was present.
            int $mask = -1;
            List<TextReactionDto> reactions = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Keys not listed in options are skipped along with their whole value, so
                    // extra fields in the payload do not stop parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // There is no null check here: whatever the list adapter returns, null
                        // included, is kept and the field still counts as present.
                        reactions = this.reactionsAdapter.fromJson(reader);
                        $mask &= ~1;
                        break;
                }
            }
            reader.endObject();

            // Example: {"reactions":[]} leaves the mask at -1 & ~1 = -2 and takes this direct
            // path, while {} leaves it at -1 and falls through to the reflective constructor.
            if ($mask == -2) {
                return new DeleteMessageReactionResponseDto(reactions);
            } else {
                // Missing values are filled in by the constructor that takes the default mask.
                Constructor<DeleteMessageReactionResponseDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = DeleteMessageReactionResponseDto.class.getDeclaredConstructor(List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                // The mask tells the constructor which arguments to replace with defaults; the
                // trailing null fills the marker parameter.
                DeleteMessageReactionResponseDto result = localConstructor.newInstance(reactions, $mask, null);
                return result;
            }
        } catch (Throwable thrown) {
            // Reflective failures such as NoSuchMethodException or InvocationTargetException, and
            // IOException from the reader, propagate unchanged even though fromJson declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DeleteMessageReactionResponseDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null value is rejected here rather than written as JSON null; the message points
        // callers to nullSafe().
        DeleteMessageReactionResponseDto nonNullValue1 = Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("reactions");
        this.reactionsAdapter.toJson(writer, nonNullValue1.reactions);
        writer.endObject();
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(DeleteMessageReactionResponseDto)";
        return result;
    }

    // Rethrows reflective exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the throwable as-is. The RuntimeException return type only
        // lets callers write "throw sneakyThrow(...)", and the method never actually returns.
        throw (T) thrown;
    }
}
