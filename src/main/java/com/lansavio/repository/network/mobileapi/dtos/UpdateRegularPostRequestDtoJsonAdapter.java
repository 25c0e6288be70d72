/*
 * Converts UpdateRegularPostRequestDto to and from a JSON object with the optional keys text, url,
 * mediaIds, mentions and permission. fromJson matches each key against the option list, skips
 * unknown ones, and clears one mask bit for each known key it sees. If every bit is cleared it
 * uses the plain constructor. Otherwise it uses the Kotlin default-argument constructor, fetched
 * by reflection the first time and kept in constructorRef, so that missing keys take their
 * declared defaults. toJson writes all five keys in a fixed order.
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

public final class UpdateRegularPostRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    /**
     * Reads and writes both text and url, the two plain string properties.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter mediaIdsAdapter;
    public final JsonAdapter mentionsAdapter;
    public final JsonAdapter permissionAdapter;
    /**
     * Caches the default-argument constructor; volatile, so other threads see a stored lookup, and
     * concurrent first calls just repeat an equivalent lookup.
     */
    public volatile Constructor constructorRef;
    public UpdateRegularPostRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option indices 0 to 4 (text, url, mediaIds, mentions, permission) line up with the
        // switch cases and with mask bits 0 to 4.
        this.options = Options.of("text", "url", "mediaIds", "mentions", "permission");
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

            // Nothing here rejects a JSON null, so a null value still counts as present and is
            // passed to the constructor as null; the last occurrence of a repeated key wins.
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
                        mask &= -17;
                }
            }

            reader.endObject();
            UpdateRegularPostRequestDto result;
            // With every key present, -1 & -2 & -3 & -5 & -9 & -17 = -32. If only mediaIds and
            // permission arrive, mask is -1 & -5 & -17 = -22, so bits 0, 1 and 3 stay set and the
            // else branch runs.
            if (mask == -32) {
                result = new UpdateRegularPostRequestDto(text, url, mediaIds, mentions, permission);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UpdateRegularPostRequestDto.class.getDeclaredConstructor(String.class, String.class, List.class, List.class, PostUpdatePermissionDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UpdateRegularPostRequest\u2026his.constructorRef = it }");
                }

                // Set bits mark parameters to default, so with mask -22 text, url and mentions
                // take their declared defaults and the nulls passed for them are ignored; the
                // trailing null fills the marker parameter.
                Object newInstance = localConstructor.newInstance(text, url, mediaIds, mentions, permission, mask, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdateRegularPostRequestDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            // Catching Throwable lets checked reflection exceptions escape unwrapped, even though
            // fromJson declares only IOException.
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        UpdateRegularPostRequestDto value_ = (UpdateRegularPostRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Null fields go to their delegate adapters as null; whether the keys still appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject();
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
        return "GeneratedJsonAdapter(UpdateRegularPostRequestDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
