/*
 * Converts UpdatePrayerPostRequestDto to and from a JSON object with five optional keys: text,
 * url, mediaIds, mentions and permission. fromJson reads the keys in any order and clears one mask
 * bit for each key it sees. If all five appeared it calls the plain constructor. Otherwise it
 * calls the Kotlin default-argument constructor, found once by reflection and cached in
 * constructorRef, so that absent properties take their declared defaults. toJson writes all five
 * keys in a fixed order, and text and url share one String adapter.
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

public final class UpdatePrayerPostRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    /**
     * Used for both text and url, which are plain strings with no qualifier.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter mediaIdsAdapter;
    public final JsonAdapter mentionsAdapter;
    public final JsonAdapter permissionAdapter;
    /**
     * Volatile cache of the default-argument constructor; if threads race, each looks up and
     * stores an equivalent Constructor.
     */
    public volatile Constructor constructorRef;
    public UpdatePrayerPostRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order gives the indices 0 text, 1 url, 2 mediaIds, 3 mentions, 4 permission, which
        // match the switch cases and mask bits 0 to 4.
        this.options = Options.of( "text", "url", "mediaIds", "mentions", "permission");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
        this.mediaIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "mediaIds");
        this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), EmptySet.INSTANCE, "mentions");
        this.permissionAdapter = moshi.adapter(PostUpdatePermissionDto.class, EmptySet.INSTANCE, "permission");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property present in the JSON
            int mask = -1;
            String text = null;
            String url = null;
            List<String> mediaIds = null;
            List<MentionDto> mentions = null;
            PostUpdatePermissionDto permission = null;

            // Values are not null-checked here, so an explicit JSON null still clears its bit and
            // reaches the constructor as null; a repeated key keeps its last value.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        text = (String) this.stringAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        url = (String) this.stringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        mediaIds = (List) this.mediaIdsAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        mentions = (List) this.mentionsAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        permission = (PostUpdatePermissionDto) this.permissionAdapter.fromJson(reader);
                        // Clears bit 4, the value 16, which marks permission as present.
                        mask &= -17;
                }
            }

            reader.endObject();
            UpdatePrayerPostRequestDto result;
            // All five keys clear bits 0 to 4: -1 & -2 & -3 & -5 & -9 & -17 = -32. If only text is
            // sent, mask is -2, bits 1 to 4 stay set, and the else branch runs.
            if (mask == -32) {
                result = new UpdatePrayerPostRequestDto(text, url, mediaIds, mentions, permission);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UpdatePrayerPostRequestDto.class.getDeclaredConstructor(String.class, String.class, List.class, List.class, PostUpdatePermissionDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UpdatePrayerPostRequestD\u2026his.constructorRef = it }");
                }

                // A set mask bit makes that parameter take its declared default, so with mask -2
                // url, mediaIds, mentions and permission are defaulted and their null arguments
                // are ignored; the last null fills the marker parameter.
                Object newInstance = localConstructor.newInstance(text, url, mediaIds, mentions, permission, mask, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdatePrayerPostRequestDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            // Passes on reflection's checked exceptions without wrapping, though fromJson declares
            // only IOException.
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        UpdatePrayerPostRequestDto value_ = (UpdatePrayerPostRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // A null field goes to its delegate as null; whether the key is then emitted depends on
        // the writer's serializeNulls setting.
        writer.name("text");
        this.stringAdapter.toJson(writer, value_.text);
        writer.name("url");
        this.stringAdapter.toJson(writer, value_.url);
        writer.name("mediaIds");
        this.mediaIdsAdapter.toJson(writer, value_.mediaIds);
        writer.name("mentions");
        this.mentionsAdapter.toJson(writer, value_.mentions);
        writer.name("permission");
        this.permissionAdapter.toJson(writer, value_.permission);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdatePrayerPostRequestDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
