/*
 * Maps a JSON object with one required "replies" array to GetRepliesResponseDto and back. The
 * elements are read and written through a List of ReplyDto adapter obtained from Moshi. Unknown
 * keys are skipped, and the DTO is built only after the whole object has been read and checked.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class GetRepliesResponseDtoJsonAdapter extends JsonAdapter {
    /**
     * selectName gives 0 for "replies" and -1 for any other key.
     */
    public final Options options = Options.of("replies");

    public final JsonAdapter repliesAdapter;

    public GetRepliesResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Moshi builds this from the parameterized type and applies the ReplyDto adapter to each
        // array element.
        this.repliesAdapter = moshi.adapter(Types.newParameterizedType(List.class, ReplyDto.class),
                EmptySet.INSTANCE, "replies");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List replies = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // A -1 result leaves the unmatched name unread, so both skips are needed to
                    // move past the name and its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    replies = (List)this.repliesAdapter.fromJson(reader);
                    // An explicit JSON null is rejected, but an empty array passes as an empty
                    // list; if the key appears twice, the later value wins.
                    if (replies == null) {
                        throw Util.unexpectedNull("replies", "replies", reader);
                    }
            }
        }

        reader.endObject();
        // replies is still null here only when the key never appeared, because a present null
        // would already have thrown inside the loop.
        if (replies == null) {
            throw Util.missingProperty("replies", "replies", reader);
        }
        else {
            return new GetRepliesResponseDto(replies);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GetRepliesResponseDto value_ = (GetRepliesResponseDto)value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused instead of being written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("replies");
        this.repliesAdapter.toJson(writer, value_.replies);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("GeneratedJsonAdapter(").append("GetRepliesResponseDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }
}
