/*
 * Converts PushNotificationDto to and from JSON objects through Moshi. The constructor builds a
 * table of the eight JSON key names and asks Moshi for delegate adapters. fromJson matches each
 * incoming key by its index in that table, reads the value through the matching delegate, and
 * rejects an explicit null for every field except message. After the object closes, it throws for
 * any required key that never appeared. toJson writes the same eight keys in table order,
 * including message even when its value is null.
 */
package com.lansavio.mobile.notifications.push.data;

import java.io.IOException;

import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class PushNotificationDtoJsonAdapter extends JsonAdapter {
    /**
     * Key table for selectName. Its order fixes the index that fromJson's switch receives: title
     * 0, body 1, notificationKind 2, lansavioUrl 3, notificationId 4, userId 5, message 6, source
     * 7.
     */
    public final Options options;
    public final JsonAdapter titleAdapter;
    public final JsonAdapter kindAdapter;
    /**
     * Adapter for the primitive long type, shared by notificationId and userId.
     */
    public final JsonAdapter longAdapter;
    public final JsonAdapter messageAdapter;
    public final JsonAdapter sourceAdapter;

    public PushNotificationDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Inserting a name anywhere but the end shifts every later index and breaks the case
        // numbers in fromJson.
        this.options = Options.of("title", "body", "notificationKind", "lansavioUrl", "notificationId", "userId", "message", "source");
        EmptySet annotations = EmptySet.INSTANCE;
        // One String adapter serves title, body and lansavioUrl, both when reading and when
        // writing.
        this.titleAdapter = moshi.adapter(String.class, annotations, "title");
        // The label "kind" is the Kotlin-side name and differs from the JSON key notificationKind.
        // The error calls in fromJson pass both names for this reason.
        this.kindAdapter = moshi.adapter(NotificationKind.class, annotations, "kind");
        this.longAdapter = moshi.adapter(Long.TYPE, annotations, "notificationId");
        this.messageAdapter = moshi.adapter(NotificationMessageDto.class, annotations, "message");
        this.sourceAdapter = moshi.adapter(NotificationAccountDto.class, annotations, "source");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Throws if the next token is not an object, so a JSON array or string fails here before
        // any field is read.
        reader.beginObject();

        // Every slot starts null, so null after the loop means the key never appeared. A key
        // present with a null value has already thrown unexpectedNull inside the loop, so the two
        // failures give different errors.
        String title = null;
        String body = null;
        NotificationKind kind = null;
        String lansavioUrl = null;
        Long notificationId = null;
        Long userId = null;
        NotificationMessageDto message = null;
        NotificationAccountDto source = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // The key is not in the table: both the name and its whole value are skipped, so
                // extra keys are ignored instead of failing. A repeated known key simply
                // overwrites the earlier value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    title = (String) this.titleAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;

                case 1:
                    body = (String) this.titleAdapter.fromJson(reader);
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader);
                    }
                    break;

                case 2:
                    kind = (NotificationKind) this.kindAdapter.fromJson(reader);
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "notificationKind", reader);
                    }
                    break;

                case 3:
                    lansavioUrl = (String) this.titleAdapter.fromJson(reader);
                    if (lansavioUrl == null) {
                        throw Util.unexpectedNull("lansavioUrl", "lansavioUrl", reader);
                    }
                    break;

                case 4:
                    notificationId = (Long) this.longAdapter.fromJson(reader);
                    if (notificationId == null) {
                        throw Util.unexpectedNull("notificationId", "notificationId", reader);
                    }
                    break;

                case 5:
                    userId = (Long) this.longAdapter.fromJson(reader);
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader);
                    }
                    break;

                // message is optional: a JSON null or an absent key both leave it null, and no
                // error is raised.
                case 6:
                    message = (NotificationMessageDto) this.messageAdapter.fromJson(reader);
                    break;

                case 7:
                    source = (NotificationAccountDto) this.sourceAdapter.fromJson(reader);
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader);
                    }
                    break;
            }
        }

        reader.endObject();

        // The checks run in this order, so when several keys are missing the error names the first
        // one here, starting with title.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (body == null) {
            throw Util.missingProperty("body", "body", reader);
        }
        if (kind == null) {
            throw Util.missingProperty("kind", "notificationKind", reader);
        }
        if (lansavioUrl == null) {
            throw Util.missingProperty("lansavioUrl", "lansavioUrl", reader);
        }
        if (notificationId == null) {
            throw Util.missingProperty("notificationId", "notificationId", reader);
        }
        // Unboxed because the constructor takes primitive longs.
        long notificationIdValue = notificationId.longValue();

        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader);
        }
        long userIdValue = userId.longValue();

        if (source == null) {
            throw Util.missingProperty("source", "source", reader);
        }

        // Only message can be null at this point.
        return new PushNotificationDto(title, body, kind, lansavioUrl, notificationIdValue, userIdValue, message, source);
    }

    @Override
    public void toJson(JsonWriter writer, Object valueObj) throws IOException {
        // The cast comes first, so a value of another type fails with ClassCastException before
        // the writer check runs.
        PushNotificationDto value = (PushNotificationDto) valueObj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here with this message instead of writing JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("title");
        this.titleAdapter.toJson(writer, value.title);

        writer.name("body");
        this.titleAdapter.toJson(writer, value.body);

        writer.name("notificationKind");
        this.kindAdapter.toJson(writer, value.kind);

        writer.name("lansavioUrl");
        this.titleAdapter.toJson(writer, value.lansavioUrl);

        writer.name("notificationId");
        // Both ids go through the same long adapter. The userId and message names are written
        // right after each value, which keeps the key order of the options table.
        this.longAdapter.toJson(writer, value.notificationId); writer.name("userId");
        this.longAdapter.toJson(writer, value.userId); writer.name("message");

        // The message name is always written; what appears for a null message is up to
        // messageAdapter.
        this.messageAdapter.toJson(writer, value.message);

        writer.name("source");
        this.sourceAdapter.toJson(writer, value.source);

        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(PushNotificationDto)". The capacity 44 is only the
        // builder's starting size.
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(").append("PushNotificationDto").append(')');
        String sbStr = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sbStr, "StringBuilder(capacity).…builderAction).toString()");
        return sbStr;
    }
}
