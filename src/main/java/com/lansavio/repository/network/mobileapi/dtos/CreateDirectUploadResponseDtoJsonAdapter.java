/*
 * Converts CreateDirectUploadResponseDto to and from a JSON object with two required strings,
 * uploadId and uploadUri, both read and written through one String adapter. fromJson skips unknown
 * names and fails at once on a JSON null. After the closing brace it fails on a missing property,
 * then builds the DTO. toJson writes uploadId, then uploadUri.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class CreateDirectUploadResponseDtoJsonAdapter extends JsonAdapter<CreateDirectUploadResponseDto> {

    /**
     * Property names selected while reading JSON
     **/
    public final Options options;

    /**
     * Adapter for type String
     **/
    public final JsonAdapter<String> stringAdapter;

    public CreateDirectUploadResponseDtoJsonAdapter (final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // JSON names of the properties
        options = Options.of("uploadId", "uploadUri");

        // No qualifier annotations
        final Set<Annotation> annotations = EmptySet.INSTANCE;

        // Look up adapters
        this.stringAdapter = moshi.adapter(String.class, annotations, "uploadId");
    }

    @Override
    public CreateDirectUploadResponseDto fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        String uploadId = null;
        String uploadUri = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // Gives 0 for uploadId, 1 for uploadUri and -1 for any other name, following the
            // Options order set in the constructor.
            int selectName = reader.selectName(options);
            switch (selectName) {
                case -1:
                    // Consumes the unknown name and skips its value whole.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value.
                    uploadId = stringAdapter.fromJson(reader);
                    if (uploadId == null) {
                        throw Util.unexpectedNull("uploadId", "uploadId", reader);
                    }
                    break;
                case 1:
                    uploadUri = stringAdapter.fromJson(reader);
                    if (uploadUri == null) {
                        throw Util.unexpectedNull("uploadUri", "uploadUri", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();

        // Check for non-null fields
        if (uploadId == null) {
            // uploadId is checked first, so when both are absent only uploadId is reported.
            throw Util.missingProperty("uploadId", "uploadId", reader);
        }
        if (uploadUri == null) {
            throw Util.missingProperty("uploadUri", "uploadUri", reader);
        }

        // Both values are non-null here, which the DTO's hashCode depends on.
        return new CreateDirectUploadResponseDto(uploadId, uploadUri);
    }

    @Override
    public void toJson(final JsonWriter writer, final CreateDirectUploadResponseDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null DTOs are rejected; wrapping with nullSafe() writes JSON null instead.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("uploadId");
        stringAdapter.toJson(writer, value_.uploadId);

        writer.name("uploadUri");
        stringAdapter.toJson(writer, value_.uploadUri);

        writer.endObject();
    }

    @Override
    public String toString() {
        // A constant string of the same form the other adapters build with StringBuilder.
        return "GeneratedJsonAdapter(CreateDirectUploadResponseDto)";
    }
}
