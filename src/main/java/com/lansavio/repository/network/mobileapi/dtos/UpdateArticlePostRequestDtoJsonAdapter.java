/*
 * Reads and writes UpdateArticlePostRequestDto as a JSON object with six keys, none of them
 * required. While reading, fromJson clears one bit of an int mask per key found. When all six bits
 * end up cleared, it uses the plain constructor. Otherwise it reflectively calls the constructor
 * that also takes that mask and a marker, and caches the lookup across calls. toJson writes all
 * six keys in a fixed order.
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
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class UpdateArticlePostRequestDtoJsonAdapter extends JsonAdapter<UpdateArticlePostRequestDto> {

    /**
     * The list order sets the switch indices and mask bits: htmlText is index 0 and bit 0, and
     * permission is index 5 and bit 5.
     */
    public final Options options = Options.of("htmlText", "title", "heroPhotoMediaId", "heroPhotoCaption", "mentions", "permission");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<MentionDto>> mentionsAdapter;
    public final JsonAdapter<PostUpdatePermissionDto> permissionAdapter;
    /**
     * Filled on the first call that meets a missing key. Volatile lets other threads see the
     * stored constructor, and a race only repeats the same lookup.
     */
    public volatile Constructor<UpdateArticlePostRequestDto> constructorRef;

    public UpdateArticlePostRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The same string adapter reads and writes title, heroPhotoMediaId and heroPhotoCaption as
        // well as htmlText.
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "htmlText");
        this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), Util.NO_ANNOTATIONS, "mentions");
        this.permissionAdapter = moshi.adapter(PostUpdatePermissionDto.class, Util.NO_ANNOTATIONS, "permission");
    }

    @Override
    public UpdateArticlePostRequestDto fromJson(JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // -1 has every bit set; the cases below clear bits 0 to 5, so the bits still set at
            // the end name the keys that never appeared.
            int mask = -1;
            String htmlText = null;
            String title = null;
            String heroPhotoMediaId = null;
            String heroPhotoCaption = null;
            List<MentionDto> mentions = null;
            PostUpdatePermissionDto permission = null;
            while (reader.hasNext()) {
                // Keys may arrive in any order. A repeated key keeps its last value, and its bit
                // simply stays cleared.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // An explicit JSON null is not rejected: whatever the adapter returns is
                        // kept and the bit is cleared, which treats the key as present.
                        htmlText = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffffe;
                        break;
                    case 1:
                        title = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffffd;
                        break;
                    case 2:
                        heroPhotoMediaId = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffffb;
                        break;
                    case 3:
                        heroPhotoCaption = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffff7;
                        break;
                    case 4:
                        mentions = this.mentionsAdapter.fromJson(reader);
                        mask &= 0xffffffef;
                        break;
                    case 5:
                        permission = this.permissionAdapter.fromJson(reader);
                        mask &= 0xffffffdf;
                        break;
                }
            }
            reader.endObject();
            UpdateArticlePostRequestDto updateArticlePostReq;
            // -64 is 0xffffffc0, the value left only when bits 0 to 5 were all cleared. If only
            // heroPhotoCaption is missing, bit 3 stays set, the mask is 0xffffffc8 (-56) and the
            // reflective path runs.
            if (mask == -64) {
                updateArticlePostReq = new UpdateArticlePostRequestDto(htmlText, title, heroPhotoMediaId, heroPhotoCaption, mentions, permission);
            } else {
                Constructor<UpdateArticlePostRequestDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The argument classes must list the six field types in order, then
                    // Integer.TYPE for the mask and the marker class; otherwise the lookup throws
                    // NoSuchMethodException.
                    localConstructor = UpdateArticlePostRequestDto.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, List.class, PostUpdatePermissionDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UpdateArticlePostRequest…his.constructorRef = it }");
                }

                // Passes the boxed mask and a null marker after the six field values, in the same
                // order as the plain constructor call.
                UpdateArticlePostRequestDto updateArticlePostRequestDto = localConstructor.newInstance(htmlText, title, heroPhotoMediaId, heroPhotoCaption, mentions, permission, Integer.valueOf(mask), null);
                Intrinsics.checkNotNullExpressionValue(updateArticlePostRequestDto, "localConstructor.newInst…torMarker */ null\n      )");
                updateArticlePostReq = updateArticlePostRequestDto;
            }
            return updateArticlePostReq;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UpdateArticlePostRequestDto value) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request fails here instead of producing JSON null; the nullSafe wrapper is needed
        // for that.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Writes every key each time, with values in the same order as the options list.
        writer.name("htmlText");
        this.stringAdapter.toJson(writer, value.htmlText);
        writer.name("title");
        this.stringAdapter.toJson(writer, value.title);
        writer.name("heroPhotoMediaId");
        this.stringAdapter.toJson(writer, value.heroPhotoMediaId);
        writer.name("heroPhotoCaption");
        this.stringAdapter.toJson(writer, value.heroPhotoCaption);
        writer.name("mentions");
        this.mentionsAdapter.toJson(writer, value.mentions);
        writer.name("permission");
        this.permissionAdapter.toJson(writer, value.permission);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builderAction = new StringBuilder(44);
        builderAction.append("GeneratedJsonAdapter(UpdateArticlePostRequestDto)");
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    // Rethrows the reflection's checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
