/*
 * Converts the device registration response between JSON and
 * CreateOrEditRegistrationForDeviceResponseDto, whose single registrationId string is required.
 * fromJson reads the object once and skips unknown names. It fails on an explicit null or an
 * absent id before building the DTO. toJson writes the id back under the same name.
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
 * Цель: Мапить JSON ответа при создании или редактировании регистрации устройства.
 */
public final class CreateOrEditRegistrationForDeviceResponseDtoJsonAdapter extends
        JsonAdapter<CreateOrEditRegistrationForDeviceResponseDto> {
    /**
     * Index 0 is registrationId; any other name yields -1 and is skipped.
     */
    public final Options options = Options.of("registrationId");

    public final JsonAdapter<String> registrationIdAdapter;

    public CreateOrEditRegistrationForDeviceResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        registrationIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "registrationId");
    }

    @Override
    public CreateOrEditRegistrationForDeviceResponseDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // Null until the name is seen; a repeated name overwrites it, so the last occurrence wins.
        String registrationId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case (-1):
                    reader.skipName();
                    reader.skipValue();
                    break;
                case (0):
                    registrationId = registrationIdAdapter.fromJson(reader);
                    // Separates an explicit null in the JSON, reported with the reader's current
                    // path, from an absent name, which is handled after the loop.
                    if (registrationId == null) {
                        throw Util.unexpectedNull("registrationId", "registrationId", reader);
                    }
                    break;

            }
        }
        reader.endObject();
        // Reached only when the name never appeared in the object.
        if (registrationId == null) {
            throw Util.missingProperty("registrationId", "registrationId", reader);
        }

        return new CreateOrEditRegistrationForDeviceResponseDto(registrationId);
    }

    @Override
    public void toJson(JsonWriter writer, CreateOrEditRegistrationForDeviceResponseDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected; wrap the adapter with nullSafe() where a null response must be
        // written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        writer.name("registrationId");
        this.registrationIdAdapter.toJson(writer, value_.registrationId);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(CreateOrEditRegistrationForDeviceResponseDto); the
        // capacity argument only presizes the builder.
        StringBuilder capacity = new StringBuilder(63);
        capacity.append("GeneratedJsonAdapter");
        capacity.append("(CreateOrEditRegistrationForDeviceResponseDto)");
        Intrinsics.checkNotNullExpressionValue(capacity.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return capacity.toString();
    }
}
