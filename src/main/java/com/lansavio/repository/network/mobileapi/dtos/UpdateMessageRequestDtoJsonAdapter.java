/*
 * Converts UpdateMessageRequestDto to and from a JSON object with four optional keys: threadId,
 * text, mentions and imageUrl. fromJson reads the keys in any order and clears one mask bit for
 * each key it sees. When all four were present it uses the plain constructor. Otherwise it uses
 * the Kotlin default-argument constructor, looked up once by reflection and cached, and passes the
 * mask so that absent properties take their declared defaults. toJson writes all four keys in a
 * fixed order.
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

public final class UpdateMessageRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter threadIdAdapter;
    /**
     * Serves both text and imageUrl, since both are plain strings with no qualifier.
     */
    public final JsonAdapter textAdapter;
    public final JsonAdapter mentionsAdapter;
    public volatile Constructor constructorRef;
    public UpdateMessageRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order fixes the indices selectName returns (0 threadId, 1 text, 2 mentions, 3
        // imageUrl), which match the switch cases and mask bits 0 to 3.
        this.options = Options.of("threadId", "text", "mentions", "imageUrl");
        this.threadIdAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "threadId");
        this.textAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
        this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), EmptySet.INSTANCE, "mentions");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property present in the JSON
            int mask = -1;
            Long threadId = null;
            String text = null;
            List<MentionDto> mentions = null;
            String imageUrl = null;
            // No value is null-checked, so an explicit JSON null counts as present and reaches the
            // constructor as null; a repeated key keeps its last value.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        threadId = (Long) this.threadIdAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        text = (String) this.textAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        mentions = (List) this.mentionsAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        imageUrl = (String) this.textAdapter.fromJson(reader);
                        mask &= -9;
                }
            }
            reader.endObject();
            UpdateMessageRequestDto result;
            // When all four keys are seen, bits 0 to 3 are cleared: -1 & -2 & -3 & -5 & -9 = -16.
            // With only threadId and text, mask is -4, bits 2 and 3 stay set, and the else branch
            // runs.
            if (mask == -16) {
                result = new UpdateMessageRequestDto(threadId, text, mentions, imageUrl);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UpdateMessageRequestDto.class.getDeclaredConstructor(Long.class, String.class, List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UpdateMessageRequestDto:\u2026his.constructorRef = it }");
                }

                // Set bits tell the default-argument constructor which parameters to default, so
                // with mask -4 mentions and imageUrl take their defaults and the nulls passed for
                // them are ignored; the final null fills the marker parameter.
                Object newInstance = localConstructor.newInstance(threadId, text, mentions, imageUrl, mask, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdateMessageRequestDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            // Lets reflective exceptions such as NoSuchMethodException escape unwrapped even
            // though fromJson declares only IOException.
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        UpdateMessageRequestDto value_ = (UpdateMessageRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // A null field is handed to its delegate as null; whether the key then appears depends on
        // the writer's serializeNulls setting.
        writer.name("threadId");
        this.threadIdAdapter.toJson(writer, value_.threadId);
        writer.name("text");
        this.textAdapter.toJson(writer, value_.text);
        writer.name("mentions");
        this.mentionsAdapter.toJson(writer, value_.mentions);
        writer.name("imageUrl");
        this.textAdapter.toJson(writer, value_.imageUrl);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateMessageRequestDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
