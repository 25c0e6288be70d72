/*
 * Converts between JSON objects holding a single "counts" array and EditReactionResultDto, with
 * list elements handled by a Moshi adapter for ReactionCountDto. fromJson tracks whether "counts"
 * appeared in a bit mask. When it did, the one-argument constructor is called. Otherwise a
 * mask-taking constructor is found by reflection, cached in constructorRef and invoked so the
 * class fills in its default. toJson always writes the "counts" key.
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

public final class EditReactionResultDtoJsonAdapter extends JsonAdapter<EditReactionResultDto> {

    /**
     * Looked up on the first read without "counts". Being volatile, the stored reference is
     * visible to other threads; if two threads race, both look it up and either result is kept.
     */
    public volatile Constructor<EditReactionResultDto> constructorRef;
    public final JsonAdapter<List<ReactionCountDto>> countsAdapter;
    public final Options options = Options.of("counts");

    public EditReactionResultDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.countsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ReactionCountDto.class), Util.NO_ANNOTATIONS, "counts");
    }

    @Override
    public EditReactionResultDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();

            // Starts with all bits set. Clearing bit 0 marks "counts" as read.
            int $mask = -1;
            List<ReactionCountDto> counts = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // No null check follows, so a JSON null for "counts" is kept and still
                        // counts as present.
                        counts = this.countsAdapter.fromJson(reader);
                        // The long ~1L is narrowed back to int by the compound assignment, which
                        // clears bit 0 just as ~1 would, so a present "counts" leaves -2.
                        $mask &= ~1L;
                        break;
                }
            }
            reader.endObject();

            // Example: {"counts":[]} ends with -2 and builds directly, while {} ends with -1 and
            // goes through reflection.
            if ($mask == -2) {
                return new EditReactionResultDto(counts);
            } else {
                // Missing values are filled in by the constructor that takes the default mask.
                Constructor<EditReactionResultDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = EditReactionResultDto.class.getDeclaredConstructor(List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                // A set bit 0 in the mask tells the constructor to use its default for counts; the
                // final null fills the marker parameter.
                EditReactionResultDto result = localConstructor.newInstance(counts, $mask, null);
                return result;
            }
        } catch (Throwable thrown) {
            // Reflection and reader exceptions propagate unchanged even though fromJson declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, EditReactionResultDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null value is rejected rather than written as JSON null.
        EditReactionResultDto nonNullValue1 = Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("counts");
        this.countsAdapter.toJson(writer, nonNullValue1.counts);
        writer.endObject();
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(EditReactionResultDto)";
        return result;
    }

    // Rethrows reflective exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the original throwable. The return type exists only so
        // callers can write "throw", and nothing is ever returned.
        throw (T) thrown;
    }
}
