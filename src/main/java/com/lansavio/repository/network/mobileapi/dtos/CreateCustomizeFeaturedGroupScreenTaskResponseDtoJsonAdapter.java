/*
 * Converts CreateCustomizeFeaturedGroupScreenTaskResponseDto to and from a JSON object holding one
 * required string, taskId. fromJson skips unknown names and rejects an explicit null at once. It
 * rejects an absent taskId once the object is closed. toJson writes the single property.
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

public final class CreateCustomizeFeaturedGroupScreenTaskResponseDtoJsonAdapter extends JsonAdapter<CreateCustomizeFeaturedGroupScreenTaskResponseDto> {

    /** Property names selected while reading JSON **/
    public final Options options;

    /** Adapter for type String **/
    public final JsonAdapter<String> taskIdAdapter;

    /**
     * Creates the adapter.
     *
     * @param moshi Moshi instance used to look up the property adapters
     */
    public CreateCustomizeFeaturedGroupScreenTaskResponseDtoJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // JSON names of the properties
        final Options options = Options.of("taskId");
        // taskId is index 0, the only case in the fromJson switch besides -1.
        this.options = options;

        // No qualifier annotations
        final Set<Annotation> annotations = EmptySet.INSTANCE;

        // Look up adapters
        this.taskIdAdapter = moshi.adapter(String.class, annotations, "taskId");
    }

    @Override
    public CreateCustomizeFeaturedGroupScreenTaskResponseDto fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        String taskId = null;

        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                // Names other than taskId are consumed and their values skipped, so extra
                // properties in the input are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // With duplicate taskId keys the last value is kept.
                    taskId = this.taskIdAdapter.fromJson(reader);
                    if (taskId == null) {
                        throw Util.unexpectedNull("taskId", "taskId", reader);
                    }
                    break;
                default:
            }
        }
        reader.endObject();

        // Check for non-null fields
        if (taskId == null) {
            // Raised for an object without taskId, such as {}; an explicit null taskId has already
            // failed inside the loop.
            throw Util.missingProperty("taskId", "taskId", reader);
        } else {
            // taskId is known non-null here, which the DTO's hashCode needs.
            return new CreateCustomizeFeaturedGroupScreenTaskResponseDto(taskId);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final CreateCustomizeFeaturedGroupScreenTaskResponseDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Throws NullPointerException on a null DTO; use nullSafe() to allow null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("taskId");
        this.taskIdAdapter.toJson(writer, value_.taskId);

        writer.endObject();
    }

    @Override
    public String toString() {
        return (new StringBuilder(77)).append("GeneratedJsonAdapter(").append("CreateCustomizeFeaturedGroupScreenTaskResponseDto").append(')').toString();
    }
}
