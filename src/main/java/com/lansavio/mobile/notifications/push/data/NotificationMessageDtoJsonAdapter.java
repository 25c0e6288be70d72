/*
 * Converts NotificationMessageDto to and from JSON with seven keys. fromJson collects values by
 * key, skips unknown keys, and requires conversationId, messageId, conversationKind, sourceName
 * and conversationTitle to be present and non-null; mediaUrl and threadId may be null. When
 * threadId was present, the DTO is built with its plain constructor. When threadId was absent, the
 * adapter looks up, caches and calls the Kotlin default-argument constructor so that the DTO's own
 * default for threadId applies. Any exception from reading or reflection leaves fromJson unchanged
 * through rethrow, and toJson writes all seven keys in a fixed order.
 */
package com.lansavio.mobile.notifications.push.data;

import java.io.IOException;

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class NotificationMessageDtoJsonAdapter extends JsonAdapter<NotificationMessageDto> {
    /**
     * Obtained for primitive long and shared by conversationId and messageId, for both reads and
     * writes.
     */
    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<ConversationKind> conversationKindAdapter;

    /**
     * stringAdapter and nullableStringAdapter come from the same String lookup; the difference is
     * that every read through stringAdapter is followed by a null check that throws.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<String> nullableStringAdapter;

    /**
     * Boxed Long adapter, so a JSON null for threadId reads as a null value instead of failing.
     */
    public final JsonAdapter<Long> nullableLongAdapter;

    public final Options options;

    /**
     * Cached default-argument constructor. It is volatile so a lookup made by one thread is
     * visible to others; two threads that both find it null simply repeat the same lookup.
     */
    public volatile Constructor<NotificationMessageDto> constructorRef;

    public NotificationMessageDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index order in this list is what selectName returns and what the switch cases in
        // fromJson use.
        this.options = Options.of("conversationId", "messageId", "conversationKind", "sourceName", "mediaUrl", "conversationTitle", "threadId");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "conversationId");
        this.conversationKindAdapter = moshi.adapter(ConversationKind.class, EmptySet.INSTANCE, "conversationKind");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "sourceName");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "mediaUrl");
        this.nullableLongAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "threadId");
    }

    @Override
    public NotificationMessageDto fromJson(JsonReader reader) throws IOException {
        try {
            NotificationMessageDto dto;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 6 is cleared once threadId has been read; the rest mark parameters left to their defaults.
            int mask = -1;
            Long conversationId = null;
            Long messageId = null;
            ConversationKind conversationKind = null;
            String sourceName = null;
            String mediaUrl = null;
            String conversationTitle = null;
            Long threadId = null;
            // Duplicate keys overwrite earlier values, so the last occurrence wins.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        conversationId = (Long) this.longAdapter.fromJson(reader);
                        if (conversationId == null) {
                            throw Util.unexpectedNull("conversationId", "conversationId", reader);
                        }
                        break;
                    case 1:
                        messageId = (Long) this.longAdapter.fromJson(reader);
                        if (messageId == null) {
                            throw Util.unexpectedNull("messageId", "messageId", reader);
                        }
                        break;
                    case 2:
                        conversationKind = (ConversationKind) this.conversationKindAdapter.fromJson(reader);
                        if (conversationKind == null) {
                            throw Util.unexpectedNull("conversationKind", "conversationKind", reader);
                        }
                        break;
                    case 3:
                        sourceName = (String) this.stringAdapter.fromJson(reader);
                        if (sourceName == null) {
                            throw Util.unexpectedNull("sourceName", "sourceName", reader);
                        }
                        break;
                    case 4:
                        mediaUrl = (String) this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 5:
                        conversationTitle = (String) this.stringAdapter.fromJson(reader);
                        if (conversationTitle == null) {
                            throw Util.unexpectedNull("conversationTitle", "conversationTitle", reader);
                        }
                        break;
                    case 6:
                        // Clearing 0x40 (bit 6, for the seventh constructor parameter) records
                        // that threadId appeared, even when its value was JSON null.
                        threadId = (Long) this.nullableLongAdapter.fromJson(reader);
                        mask &= ~0x40;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -65 is -1 with only 0x40 cleared, so this branch runs exactly when threadId was in
            // the JSON. For example, a payload with threadId set to null takes this branch and
            // passes null, while a payload that omits threadId leaves mask at -1 and goes to the
            // reflective branch.
            if (mask == -65) {
                if (conversationId == null) {
                    throw Util.missingProperty("conversationId", "conversationId", reader);
                }
                if (messageId == null) {
                    throw Util.missingProperty("messageId", "messageId", reader);
                }
                if (conversationKind == null) {
                    throw Util.missingProperty("conversationKind", "conversationKind", reader);
                }
                if (sourceName == null) {
                    throw Util.missingProperty("sourceName", "sourceName", reader);
                }
                if (conversationTitle == null) {
                    throw Util.missingProperty("conversationTitle", "conversationTitle", reader);
                }
                dto = new NotificationMessageDto(conversationId.longValue(), messageId.longValue(), conversationKind, sourceName, mediaUrl, conversationTitle, threadId);
            } else {
                // threadId was absent: the constructor with an extra int mask and a
                // DefaultConstructorMarker lets the still-set bit 6 select the DTO's default for
                // threadId.
                Constructor<NotificationMessageDto> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter types must match that constructor's declaration exactly, or
                    // the lookup throws NoSuchMethodException, which rethrow passes on.
                    constructor = NotificationMessageDto.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, ConversationKind.class, String.class, String.class, String.class, Long.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NotificationMessageDto::\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[9];
                // The required fields are still checked here, before the reflective call, in the
                // same order as in the other branch.
                if (conversationId == null) {
                    throw Util.missingProperty("conversationId", "conversationId", reader);
                }
                args[0] = conversationId;
                if (messageId == null) {
                    throw Util.missingProperty("messageId", "messageId", reader);
                }
                args[1] = messageId;
                if (conversationKind == null) {
                    throw Util.missingProperty("conversationKind", "conversationKind", reader);
                }
                args[2] = conversationKind;
                if (sourceName == null) {
                    throw Util.missingProperty("sourceName", "sourceName", reader);
                }
                args[3] = sourceName;
                args[4] = mediaUrl;
                if (conversationTitle == null) {
                    throw Util.missingProperty("conversationTitle", "conversationTitle", reader);
                }
                args[5] = conversationTitle;
                args[6] = threadId;
                // mask is boxed to Integer for the int slot, and the marker parameter is passed as
                // null.
                args[7] = mask;
                args[8] = null;
                // Exceptions thrown by the DTO constructor arrive wrapped in
                // InvocationTargetException and leave fromJson in that form through rethrow.
                NotificationMessageDto newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                dto = newInstance;
            }
            return dto;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, NotificationMessageDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected; calling nullSafe() on this adapter is the way to write null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("conversationId");
        this.longAdapter.toJson(writer, Long.valueOf(value.conversationId));
        writer.name("messageId");
        this.longAdapter.toJson(writer, Long.valueOf(value.messageId));
        writer.name("conversationKind");
        this.conversationKindAdapter.toJson(writer, value.conversationKind);
        writer.name("sourceName");
        this.stringAdapter.toJson(writer, value.sourceName);
        writer.name("mediaUrl");
        this.nullableStringAdapter.toJson(writer, value.mediaUrl);
        writer.name("conversationTitle");
        this.stringAdapter.toJson(writer, value.conversationTitle);
        writer.name("threadId");
        this.nullableLongAdapter.toJson(writer, value.threadId);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NotificationMessageDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
