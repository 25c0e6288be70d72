/*
 * Converts a create-message request between JSON and CreateMessageRequestDto using Moshi. The
 * constructor obtains the per-type adapters once, and fromJson and toJson both use them. fromJson
 * matches names against a fixed option list and collects their values. It clears one bit of a mask
 * for each optional field that appears; kind is the only field that must be present and non-null.
 * When every optional field appeared, the plain constructor builds the DTO. Otherwise a
 * reflectively found constructor that takes the mask fills in defaults, and that constructor is
 * cached in a volatile field for later calls.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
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

/**
 * Цель: Мапить JSON тела запроса создания сообщения.
 */
public final class CreateMessageRequestDtoJsonAdapter extends JsonAdapter<CreateMessageRequestDto> {

    /**
     * selectName returns the index of a name in this list, or -1 for an unknown name, so the order
     * here must match the case labels in fromJson.
     */
    public final Options options = Options.of("kind", "threadId", "mediaUrl", "text", "mentions");

    public final JsonAdapter<MessageKind> kindAdapter;

    public final JsonAdapter<Long> threadIdAdapter;

    /**
     * Used for both mediaUrl and text, which are nullable strings, so changing it changes how both
     * fields are read and written.
     */
    public final JsonAdapter<String> mediaUrlAdapter;

    public final JsonAdapter<List<MentionDto>> mentionsAdapter;

    /**
     * Looked up on the first call that needs defaults and then reused. Volatile so other threads
     * see the stored reference; a race at worst repeats the lookup and stores an equivalent
     * constructor.
     */
    public volatile Constructor<CreateMessageRequestDto> cachedConstructor;

    /**
     * Each adapter is requested with no qualifier annotations; the last argument is the property
     * name Moshi uses to label errors from the lookup.
     */
    public CreateMessageRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        kindAdapter = moshi.adapter(MessageKind.class, EmptySet.INSTANCE, "kind");
        threadIdAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "threadId");
        this.mediaUrlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "mediaUrl");
        this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), EmptySet.INSTANCE, "mentions");
    }


    @Override
    public CreateMessageRequestDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();

            // All bits start set. Bit i is cleared when the optional parameter at constructor
            // position i is read, and a bit still set later means that parameter takes its
            // default.
            int mask = (-1);
            MessageKind kind = null;
            Long threadId = null;
            String mediaUrl = null;
            String text = null;
            List<MentionDto> mentions = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown names and their values are skipped, so extra fields in the body are
                    // ignored.
                    case (-1):
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // kind is required: an explicit JSON null fails here, and an absent kind fails
                    // after the loop.
                    case (0):
                        kind = kindAdapter.fromJson(reader);
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case (1):
                        threadId = threadIdAdapter.fromJson(reader);
                        // The bit is cleared even when the value read is null, so an explicit null
                        // reaches the DTO as null instead of the default.
                        mask &= ~(1 << 1);
                        break;
                    case (2):
                        mediaUrl = this.mediaUrlAdapter.fromJson(reader);
                        mask &= ~(1 << 2);
                        break;
                    case (3):
                        text = this.mediaUrlAdapter.fromJson(reader);
                        mask &= ~(1 << 3);
                        break;
                    case (4):
                        mentions = this.mentionsAdapter.fromJson(reader);
                        mask &= ~(1 << 4);
                        break;
                }
            }
            reader.endObject();
            CreateMessageRequestDto dto;
            // -31 is every bit except bits 1 to 4, which holds only when threadId, mediaUrl, text
            // and mentions all appeared; then no default is needed and the plain constructor runs.
            if (mask == -31) {

                if (kind == null)
                    throw Util.missingProperty("kind", "kind", reader);

                dto = new CreateMessageRequestDto(kind, threadId, mediaUrl, text, mentions);
            } else {
                // Example: a body with only kind and text clears bit 3 alone, giving -1 & ~8 = -9,
                // so this branch runs. The bits left set for threadId, mediaUrl and mentions tell
                // the mask-taking constructor to use their defaults.
                Constructor<CreateMessageRequestDto> localConstructor = this.cachedConstructor;
                if (localConstructor == null) {
                    // The signature is the five field types followed by the int mask and the
                    // marker type; if it does not match a declared constructor,
                    // getDeclaredConstructor throws NoSuchMethodException.
                    localConstructor = CreateMessageRequestDto.class.getDeclaredConstructor(MessageKind.class, Long.class,
                            String.class, String.class, List.class,
                            int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "CreateMessageRequestDto:\u2026his.constructorRef = it }");
                }

                if (kind == null) throw Util.missingProperty("kind", "kind", reader);
                // The trailing null fills the marker parameter.
                Object instance = localConstructor.newInstance(kind, threadId,
                        mediaUrl, text, mentions, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                dto = (CreateMessageRequestDto) instance;
            }
            return dto;
        } catch (Throwable thrown) {
            // Catching Throwable lets reflection errors, IOException and data errors leave
            // unwrapped, even though fromJson declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CreateMessageRequestDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected here; callers that must write nulls wrap the adapter with
        // nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        // All five names are written in a fixed order. A null optional value is passed to its
        // adapter as JSON null, and the writer's serializeNulls setting decides whether the name
        // is kept.
        writer.name("kind");
        this.kindAdapter.toJson(writer, value_.kind);

        writer.name("threadId");
        this.threadIdAdapter.toJson(writer, value_.threadId);

        writer.name("mediaUrl");
        this.mediaUrlAdapter.toJson(writer, value_.mediaUrl);

        writer.name("text");
        this.mediaUrlAdapter.toJson(writer, value_.text);

        writer.name("mentions");
        this.mentionsAdapter.toJson(writer, value_.mentions);

        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(CreateMessageRequestDto); the capacity argument only sizes
        // the builder at the start.
        StringBuilder capacity = new StringBuilder(44);
        capacity.append("GeneratedJsonAdapter");
        capacity.append("(CreateMessageRequestDto)");
        Intrinsics.checkNotNullExpressionValue(capacity.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return capacity.toString();
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
