/*
 * Converts CreateCustomizeFeaturedGroupScreenTaskRequestDto to and from a JSON object with three
 * required string properties, all served by one String adapter looked up once. fromJson ignores
 * unknown names. It fails at once on an explicit null and, after the object closes, on an absent
 * property. It then calls the null-checking constructor. toJson writes title, description and
 * htmlDescription in that order.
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

public final class CreateCustomizeFeaturedGroupScreenTaskRequestDtoJsonAdapter extends JsonAdapter<CreateCustomizeFeaturedGroupScreenTaskRequestDto> {

    /** Property names selected while reading JSON **/
    public final Options options;

    /** Adapter for type String **/
    public final JsonAdapter<String> stringAdapter;

    /**
     * Creates the adapter.
     *
     * @param moshi Moshi instance used to look up the property adapters
     */
    public CreateCustomizeFeaturedGroupScreenTaskRequestDtoJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // JSON names of the properties
        final Options options = Options.of("title", "description", "htmlDescription");
        // Indices 0, 1 and 2 of this list are the case labels in fromJson, so its order must stay
        // in step with them.
        this.options = options;

        // No qualifier annotations
        final Set<Annotation> annotations = EmptySet.INSTANCE;

        // Look up adapters
        this.stringAdapter = moshi.adapter(String.class, annotations, "title");
    }

    @Override
    public CreateCustomizeFeaturedGroupScreenTaskRequestDto fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        String title = null;
        String description = null;
        String htmlDescription = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // -1 means the name is not among the three; that name is still unread, hence skipName
            // before skipValue.
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key replaces the earlier value.
                    title = this.stringAdapter.fromJson(reader);
                    // JSON null for a required string fails here rather than yielding a DTO with a
                    // null field.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;
                case 1:
                    description = this.stringAdapter.fromJson(reader);
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader);
                    }
                    break;
                case 2:
                    htmlDescription = this.stringAdapter.fromJson(reader);
                    if (htmlDescription == null) {
                        throw Util.unexpectedNull("htmlDescription", "htmlDescription", reader);
                    }
                    break;
                // selectName returns only -1 to 2 for this list, so nothing reaches the default.
                default:
            }
        }
        // endObject consumes the closing brace, so the reader is past this object when the checks
        // below fail.
        reader.endObject();

        // Check for non-null fields
        if (title == null) {
            // Checks run in field order, so with title and description both absent only title is
            // reported.
            throw Util.missingProperty("title", "title", reader);
        } else if (description == null) {
            throw Util.missingProperty("description", "description", reader);
        } else if (htmlDescription == null) {
            throw Util.missingProperty("htmlDescription", "htmlDescription", reader);
        } else {
            // All three are non-null here, so the constructor's own null checks pass.
            return new CreateCustomizeFeaturedGroupScreenTaskRequestDto(title, description, htmlDescription);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final CreateCustomizeFeaturedGroupScreenTaskRequestDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null DTOs are refused; wrap with nullSafe() to write JSON null instead.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("title");
        this.stringAdapter.toJson(writer, value_.title);

        writer.name("description");
        this.stringAdapter.toJson(writer, value_.description);

        writer.name("htmlDescription");
        this.stringAdapter.toJson(writer, value_.htmlDescription);

        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(CreateCustomizeFeaturedGroupScreenTaskRequestDto).
        return (new StringBuilder(75)).append("GeneratedJsonAdapter(").append("CreateCustomizeFeaturedGroupScreenTaskRequestDto").append(')').toString();
    }
}
