/*
 * Converts CreatePrayerPostRequestDto to and from a JSON object with ten named properties using
 * Moshi. The constructor asks the Moshi instance once for a delegate adapter per property type.
 * toJson writes every property through those delegates in a fixed order. fromJson reads keys in
 * any order, records in a bit mask which optional properties appeared, and then builds the DTO.
 * destinationId and prayerKind are required: an explicit null fails while reading, and an absent
 * key fails after the object is closed. When any optional property is absent, the DTO is built
 * through a reflectively found constructor that also takes the mask, and that constructor is
 * cached in constructorRef.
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

/**
 * The only state that changes after construction is the cached constructor, so one instance can
 * serve repeated reads and writes.
 */
public final class CreatePrayerPostRequestDtoJsonAdapter extends JsonAdapter {

    /**
     * Matching is by position: selectName returns the index of a name in this list, and that index
     * must line up with the case labels in fromJson (0 destinationId through 9 author, with url at
     * 2).
     */
    public final Options options;
    public final JsonAdapter destinationIdAdapter;
    /**
     * Shared by text and url, because both are String properties.
     */
    public final JsonAdapter textAdapter;
    public final JsonAdapter mediaIdsAdapter;
    public final JsonAdapter prayerKindAdapter;
    public final JsonAdapter prayerRecipientAdapter;
    public final JsonAdapter prayerContentAdapter;
    public final JsonAdapter mentionsAdapter;
    public final JsonAdapter permissionAdapter;
    public final JsonAdapter authorAdapter;
    /**
     * Stays null until the first fromJson call that sees a missing optional property. It is
     * volatile so a constructor stored by one thread is visible to others.
     */
    public volatile Constructor constructorRef;

    public CreatePrayerPostRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Options options = Options.of("destinationId", "text", "url", "mediaIds", "prayerKind", "prayerRecipient", "prayerContent", "mentions", "permission", "author");
        this.options = options;
        // Long.TYPE is the primitive long type, so this delegate serves the non-null
        // destinationId.
        Class<Long> type = Long.TYPE;
        // No qualifier annotations are used, so each lookup below gets Moshi's plain adapter for
        // that type.
        Set set = Util.NO_ANNOTATIONS;
        JsonAdapter adapter = moshi.adapter(type, set, "destinationId");
        this.destinationIdAdapter = adapter;
        adapter = moshi.adapter(String.class, set, "text");
        this.textAdapter = adapter;
        adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), set, "mediaIds");
        this.mediaIdsAdapter = adapter;
        adapter = moshi.adapter(PrayerKind.class, set, "prayerKind");
        this.prayerKindAdapter = adapter;
        adapter = moshi.adapter(PrayerRecipient.class, set, "prayerRecipient");
        this.prayerRecipientAdapter = adapter;
        adapter = moshi.adapter(PrayerContent.class, set, "prayerContent");
        this.prayerContentAdapter = adapter;
        adapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), set, "mentions");
        this.mentionsAdapter = adapter;
        adapter = moshi.adapter(PostPermissionDto.class, set, "permission");
        this.permissionAdapter = adapter;
        adapter = moshi.adapter(AccountKind.class, set, "author");
        this.authorAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CreatePrayerPostRequestDto value_ = (CreatePrayerPostRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null DTO before beginObject, so a half-written object is never started.
        Objects.requireNonNull(value_, "value_ was null! " + "Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("destinationId");
        // Optional properties are written even when null; the delegates receive the null as-is,
        // and how it is emitted depends on them.
        this.destinationIdAdapter.toJson(writer, value_.destinationId); writer.name("text");
        this.textAdapter.toJson(writer, value_.text);
        writer.name("url");
        // url reuses the String delegate; the key comes from the name call just above.
        this.textAdapter.toJson(writer, value_.url);
        writer.name("mediaIds");
        this.mediaIdsAdapter.toJson(writer, value_.mediaIds);
        writer.name("prayerKind");
        this.prayerKindAdapter.toJson(writer, value_.prayerKind);
        writer.name("prayerRecipient");
        this.prayerRecipientAdapter.toJson(writer, value_.prayerRecipient);
        writer.name("prayerContent");
        this.prayerContentAdapter.toJson(writer, value_.prayerContent);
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
        StringBuilder stringBuilder = new StringBuilder(52);
        stringBuilder.append("GeneratedJsonAdapter");
        String str = "(CreatePrayerPostRequestDto)";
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
            // Primitive copy used only on the primary-constructor path.
            long destinationIdValue = 0L;
            Long destinationId = null;
            String text = null;
            String url = null;
            List mediaIds = null;
            PrayerKind prayerKind = null;
            PrayerRecipient prayerRecipient = null;
            PrayerContent prayerContent = null;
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
                            // A JSON null here fails at once with unexpectedNull; an absent key is
                            // only detected after the loop.
                            destinationId = (Long) this.destinationIdAdapter.fromJson(reader);
                            if (destinationId == null) {
                                throw Util.unexpectedNull(str, str, reader);
                            }
                            break;
                        case 1:
                            text = (String) this.textAdapter.fromJson(reader);
                            // The bit is cleared even when the value read is null, so an explicit
                            // null reaches the constructor as-is instead of being marked absent.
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
                            prayerKind = (PrayerKind) this.prayerKindAdapter.fromJson(reader);
                            if (prayerKind == null) {
                                throw Util.unexpectedNull("prayerKind", "prayerKind", reader);
                            }
                            break;
                        case 5:
                            prayerRecipient = (PrayerRecipient) this.prayerRecipientAdapter.fromJson(reader);
                            mask &= -33;
                            break;
                        case 6:
                            prayerContent = (PrayerContent) this.prayerContentAdapter.fromJson(reader);
                            mask &= -65;
                            break;
                        case 7:
                            mentions = (List) this.mentionsAdapter.fromJson(reader);
                            mask &= -129;
                            break;
                        case 8:
                            permission = (PostPermissionDto) this.permissionAdapter.fromJson(reader);
                            mask &= -257;
                            break;
                        case 9:
                            author = (AccountKind) this.authorAdapter.fromJson(reader);
                            mask &= -513;
                    }
                }
            }
            // Consumes the closing brace; the required-property checks below run only after the
            // whole object has been read.
            reader.endObject();
            CreatePrayerPostRequestDto result;
            // All optional properties were present, so the primary constructor can be used.
            if (mask == -1007) {
                Long id = destinationId;
                String idName = "destinationId";
                if (id == null) {
                    // destinationId is checked separately, because its bit is never part of the
                    // mask.
                    throw Util.missingProperty(idName, idName, reader);
                }
                else {
                    destinationIdValue = id.longValue();
                    PrayerKind kind = prayerKind;
                    String kindName = "prayerKind";
                    if (kind == null) {
                        throw Util.missingProperty(kindName, kindName, reader);
                    }
                    else {
                        // Argument order follows the DTO's parameter order, which matches the
                        // Options order.
                        result = new CreatePrayerPostRequestDto(destinationIdValue, text, url, mediaIds, kind, prayerRecipient, prayerContent, mentions, permission, author);
                    }
                }
            }
            else {
                // The volatile field is read once into a local and used from then on.
                Constructor cached = this.constructorRef;
                Constructor constructor = cached;
                String idName = "destinationId";
                if (constructor == null) {
                    // The lookup takes the ten property types followed by an int and the marker
                    // type. A change to the DTO's parameters has to be mirrored here and in args.
                    constructor = CreatePrayerPostRequestDto.class.getDeclaredConstructor(Long.TYPE, String.class, String.class, List.class, PrayerKind.class, PrayerRecipient.class, PrayerContent.class, List.class, PostPermissionDto.class, AccountKind.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "CreatePrayerPostRequestD\u2026his.constructorRef = it }");
                }
                // Twelve slots: ten properties, the mask and the marker.
                Object[] args = new Object[12];
                Long id = destinationId;
                if (id == null) {
                    throw Util.missingProperty(idName, idName, reader);
                }
                else {
                    // The boxed Long goes in directly; reflection unboxes it for the long
                    // parameter.
                    args[0] = id;
                    args[1] = text;
                    args[2] = url;
                    args[3] = mediaIds;
                    PrayerKind kind = prayerKind;
                    String kindName = "prayerKind";
                    if (kind == null) {
                        throw Util.missingProperty(kindName, kindName, reader);
                    }
                    else {
                        args[4] = kind;
                        args[5] = prayerRecipient;
                        args[6] = prayerContent;
                        args[7] = mentions;
                        args[8] = permission;
                        args[9] = author;
                        // Example: if only destinationId, text and prayerKind were sent, only bit
                        // 1 is cleared. The mask is -3, and bits 2, 3 and 5–9 stay set for the
                        // absent properties.
                        args[10] = mask;
                        // The marker slot is passed as null.
                        args[11] = null;
                        Object instance = constructor.newInstance(args);
                        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                        result = (CreatePrayerPostRequestDto) instance;
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including Moshi's data exceptions and reflection errors, is rethrown as
            // the same Throwable even though fromJson declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
