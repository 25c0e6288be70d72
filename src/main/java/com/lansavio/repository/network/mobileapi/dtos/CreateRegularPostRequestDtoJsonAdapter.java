/*
 * Converts CreateRegularPostRequestDto to and from a JSON object with seven named properties using
 * Moshi. Delegate adapters are fetched once in the constructor. toJson writes every property in a
 * fixed order. fromJson reads keys in any order and clears a bit in a mask for each optional
 * property seen. Only destinationId is required. If every optional property appeared, the primary
 * constructor is called directly. Otherwise a reflectively found constructor that also takes the
 * mask is used, cached in constructorRef.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;

public final class CreateRegularPostRequestDtoJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter destinationIdAdapter;
    /**
     * Shared by text and url, because both are String properties.
     */
    public final JsonAdapter textAdapter;
    public final JsonAdapter mediaIdsAdapter;
    public final JsonAdapter mentionsAdapter;
    public final JsonAdapter permissionAdapter;
    public final JsonAdapter authorAdapter;
    /**
     * Stays null until a read first lacks some optional property; volatile so the stored
     * constructor is visible across threads.
     */
    public volatile Constructor constructorRef;

    public CreateRegularPostRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Options options = Options.of("destinationId", "text", "url", "mediaIds", "mentions", "permission", "author");
        this.options = options;
        Class<Long> type = Long.TYPE;
        Set set = Util.NO_ANNOTATIONS;
        JsonAdapter adapter = moshi.adapter(type, set, "destinationId");
        this.destinationIdAdapter = adapter;
        adapter = moshi.adapter(String.class, set, "text");
        this.textAdapter = adapter;
        adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), set, "mediaIds");
        this.mediaIdsAdapter = adapter;
        adapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), set, "mentions");
        this.mentionsAdapter = adapter;
        adapter = moshi.adapter(PostPermissionDto.class, set, "permission");
        this.permissionAdapter = adapter;
        adapter = moshi.adapter(AccountKind.class, set, "author");
        this.authorAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CreateRegularPostRequestDto value_ = (CreateRegularPostRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null DTO before beginObject, so no partial object is written.
        Objects.requireNonNull(value_, "value_ was null! " + "Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("destinationId");
        // Optional properties are written even when null; the delegates receive the null as-is.
        this.destinationIdAdapter.toJson(writer, value_.destinationId); writer.name("text");
        this.textAdapter.toJson(writer, value_.text);
        writer.name("url");
        this.textAdapter.toJson(writer, value_.url);
        writer.name("mediaIds");
        this.mediaIdsAdapter.toJson(writer, value_.mediaIds);
        writer.name("mentions");
        this.mentionsAdapter.toJson(writer, value_.mentions);
        writer.name("permission");
        this.permissionAdapter.toJson(writer, value_.permission);
        writer.name("author");
        this.authorAdapter.toJson(writer, value_.author);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(49);
        stringBuilder.append("GeneratedJsonAdapter");
        String str = "(CreateRegularPostRequestDto)";
        stringBuilder.append(str);
        String name = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits are cleared for each optional property that was read.
            int mask = -1;
            long destinationIdValue = 0L;
            Long destinationId = null;
            String text = null;
            String url = null;
            List mediaIds = null;
            List mentions = null;
            PostPermissionDto permission = null;
            AccountKind author = null;
            while (true) {
                String str = "destinationId";
                if (!reader.hasNext()) {
                    break;
                } else {
                    switch(reader.selectName(this.options)) {
                        case -1:
                            // An unknown key has its name and value skipped together, so extra
                            // fields do not fail the read.
                            reader.skipName();
                            reader.skipValue();
                            break;
                        case 0:
                            destinationId = (Long) this.destinationIdAdapter.fromJson(reader);
                            // A JSON null fails at once; an absent key is caught only after the
                            // loop.
                            if (destinationId == null) {
                                throw Util.unexpectedNull(str, str, reader);
                            }
                            break;
                        case 1:
                            text = (String) this.textAdapter.fromJson(reader);
                            // Cleared even when the value read is null, so an explicit null counts
                            // as present.
                            mask &= -3;
                            break;
                        case 2:
                            url = (String) this.textAdapter.fromJson(reader);
                            mask &= -5;
                            break;
                        case 3:
                            mediaIds = (List) this.mediaIdsAdapter.fromJson(reader);
                            mask &= -9;
                            break;
                        case 4:
                            mentions = (List) this.mentionsAdapter.fromJson(reader);
                            mask &= -17;
                            break;
                        case 5:
                            permission = (PostPermissionDto) this.permissionAdapter.fromJson(reader);
                            mask &= -33;
                            break;
                        case 6:
                            author = (AccountKind) this.authorAdapter.fromJson(reader);
                            mask &= -65;
                    }
                }
            }
            reader.endObject();
            CreateRegularPostRequestDto result;
            // All optional properties were present, so the primary constructor can be used.
            if (mask == -127) {
                Long id = destinationId;
                String idName = "destinationId";
                // destinationId is checked separately, because its bit is never part of the mask.
                if (id == null) {
                    throw Util.missingProperty(idName, idName, reader);
                }
                else {
                    destinationIdValue = id.longValue();
                    result = new CreateRegularPostRequestDto(destinationIdValue, text, url, mediaIds, mentions, permission, author);
                }
            }
            else {
                // The volatile field is read once into a local and used from then on.
                Constructor cached = this.constructorRef;
                Constructor constructor = cached;
                String idName = "destinationId";
                if (constructor == null) {
                    // The lookup takes the seven property types, then an int and the marker type.
                    // Changing the DTO's parameters means updating this and the args array.
                    constructor = CreateRegularPostRequestDto.class.getDeclaredConstructor(Long.TYPE, String.class, String.class, List.class, List.class, PostPermissionDto.class, AccountKind.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "CreateRegularPostRequest\u2026his.constructorRef = it }");
                }
                // Nine slots: seven properties, the mask and the marker.
                Object[] args = new Object[9];
                Long id = destinationId;
                if (id == null) {
                    throw Util.missingProperty(idName, idName, reader);
                }
                else {
                    args[0] = id;
                    args[1] = text;
                    args[2] = url;
                    args[3] = mediaIds;
                    args[4] = mentions;
                    args[5] = permission;
                    args[6] = author;
                    // Example: with only destinationId and text sent, the mask is -3. Bits 2–6
                    // stay set, marking url, mediaIds, mentions, permission and author as absent.
                    args[7] = mask;
                    args[8] = null;
                    Object instance = constructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    result = (CreateRegularPostRequestDto) instance;
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including checked reflection exceptions, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
