/*
 * Converts CreateReactionRequestDto to and from a JSON object with itemKind and reactionKind,
 * handing each value to the adapter Moshi supplies for its type. fromJson accepts the keys in any
 * order and skips unknown ones. It throws if either value is an explicit null or absent, so a
 * returned DTO has both fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class CreateReactionRequestDtoJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter itemKindAdapter;
    public final JsonAdapter reactionKindAdapter;

    public CreateReactionRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is itemKind and index 1 is reactionKind, matching the case labels in fromJson.
        Options options = Options.of("itemKind", "reactionKind");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(FeedItemKind.class, Util.NO_ANNOTATIONS, "itemKind");
        this.itemKindAdapter = adapter;
        adapter = moshi.adapter(ReactionKind.class, Util.NO_ANNOTATIONS, "reactionKind");
        this.reactionKindAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CreateReactionRequestDto value_ = (CreateReactionRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null DTO before beginObject, so no partial object is written.
        Objects.requireNonNull(value_, "value_ was null! " + "Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("itemKind");
        this.itemKindAdapter.toJson(writer, value_.itemKind);
        writer.name("reactionKind");
        this.reactionKindAdapter.toJson(writer, value_.reactionKind);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(51);
        stringBuilder.append("GeneratedJsonAdapter");
        String str = "(CreateReactionRequestDto)";
        stringBuilder.append(str);
        String name = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        FeedItemKind itemKind = null;
        ReactionKind reactionKind = null;
        while (reader.hasNext()) {
            // selectName yields the Options index, or -1 for a name not in the list.
            switch(reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    itemKind = (FeedItemKind) this.itemKindAdapter.fromJson(reader);
                    // A null result from the delegate, as for a JSON null value, is refused at
                    // once.
                    if (itemKind == null) {
                        throw Util.unexpectedNull("itemKind", "itemKind", reader);
                    }
                    break;
                case 1:
                    reactionKind = (ReactionKind) this.reactionKindAdapter.fromJson(reader);
                    if (reactionKind == null) {
                        throw Util.unexpectedNull("reactionKind", "reactionKind", reader);
                    }
            }
        }
        // Missing keys are checked only after the object is closed, itemKind first, so an object
        // lacking both keys reports itemKind.
        reader.endObject();
        FeedItemKind item = itemKind;
        String str = "itemKind";
        if (item == null) {
            throw Util.missingProperty(str, str, reader);
        }
        else {
            ReactionKind reaction = reactionKind;
            String reactionName = "reactionKind";
            if (reaction == null) {
                throw Util.missingProperty(reactionName, reactionName, reader);
            }
            else {
                CreateReactionRequestDto result = new CreateReactionRequestDto(item, reaction);
                return result;
            }
        }
    }
}
