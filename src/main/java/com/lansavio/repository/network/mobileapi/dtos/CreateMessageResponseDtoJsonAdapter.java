/*
 * Converts a create-message response between JSON and CreateMessageResponseDto, which has a single
 * required messageId. fromJson skips unknown names and rejects both an explicit null and an absent
 * id, then unboxes the value into the DTO. toJson writes the one field back.
 */
package com.lansavio.repository.network.mobileapi.dtos;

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

/**
 * Цель: Мапить JSON ответа при создании сообщения.
 */
public final class CreateMessageResponseDtoJsonAdapter extends JsonAdapter<CreateMessageResponseDto> {
    public final Options options = Options.of("messageId");

    public final JsonAdapter<Long> messageIdAdapter;

    public CreateMessageResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Requested for primitive long; the adapter still yields boxed Long values, which fromJson
        // checks for null.
        messageIdAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "messageId");
    }

    @Override
    public CreateMessageResponseDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Kept boxed so that null can mean not seen yet; if the name repeats, the last value wins.
        Long messageId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case (-1):
                    reader.skipName();
                    reader.skipValue();
                    break;
                case (0):
                    messageId = messageIdAdapter.fromJson(reader);
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "messageId", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // After endObject, null means the name never appeared, and that is reported as a missing
        // property rather than defaulting to zero.
        if (messageId == null)
            throw Util.missingProperty("messageId", "messageId", reader);

        // Unboxes the id; the checks above guarantee it is non-null at this point.
        return new CreateMessageResponseDto(messageId);
    }

    @Override
    public void toJson(JsonWriter writer, CreateMessageResponseDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("messageId");
        // The primitive id is boxed to pass through the Long adapter.
        this.messageIdAdapter.toJson(writer, value_.messageId);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder capacity = new StringBuilder(45);
        capacity.append("GeneratedJsonAdapter");
        capacity.append("(CreateMessageResponseDto)");
        Intrinsics.checkNotNullExpressionValue(capacity.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return capacity.toString();
    }
}
