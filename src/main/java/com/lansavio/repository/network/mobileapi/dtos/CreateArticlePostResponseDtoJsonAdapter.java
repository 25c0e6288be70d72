/*
 * Reads and writes CreateArticlePostResponseDto as a JSON object with one required long property,
 * postId. fromJson scans the object, ignores unknown names and builds the DTO only when postId was
 * present and not null; toJson writes that single property back.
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

public final class CreateArticlePostResponseDtoJsonAdapter
    extends JsonAdapter<CreateArticlePostResponseDto> {

	/** Property names selected while reading JSON **/
	public final Options options;

	/** Adapter for type long **/
	public final JsonAdapter<Long> postIdAdapter;

	public CreateArticlePostResponseDtoJsonAdapter (final Moshi moshi) {
		super();
		Intrinsics.checkNotNullParameter(moshi, "moshi");

		// JSON names of the properties
		options = Options.of("postId");

		// No qualifier annotations
		final Set<Annotation> annotations = EmptySet.INSTANCE;

		// Look up adapters
		this.postIdAdapter = moshi.adapter(long.class, annotations, "postId");
	}

	@Override
	public CreateArticlePostResponseDto fromJson(final JsonReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");

		Long postId = null;

		reader.beginObject();
		while (reader.hasNext()) {
			int selectName = reader.selectName(options);
			switch (selectName) {
				case -1:
					// Unknown names and their values are skipped, so extra fields in the input do
					// not fail parsing.
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					// A later duplicate postId overwrites an earlier one; an explicit null fails
					// at once with unexpectedNull.
					postId = postIdAdapter.fromJson(reader);
					if (postId == null) {
						throw Util.unexpectedNull("postId", "postId", reader);
					}
					break;
				default:
					break;
			}
		}
		reader.endObject();

		// Check for non-null fields
		if (postId == null) {
			// Reached when the object had no postId key at all, as in {}, which is a separate
			// error from the explicit null above.
			throw Util.missingProperty("postId", "postId", reader);
		}
		long postIdLong = postId.longValue();

		return new CreateArticlePostResponseDto(postIdLong);
	}

	@Override
	public void toJson(final JsonWriter writer, final CreateArticlePostResponseDto value_) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");
		Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

		writer.beginObject();

		writer.name("postId");
		// Boxed because the adapter is typed JsonAdapter<Long>.
		this.postIdAdapter.toJson(writer, Long.valueOf(value_.postId));

		writer.endObject();
	}

	@Override
	public String toString() {
		return new StringBuilder(40).append("GeneratedJsonAdapter(")
			.append("CreateArticlePostResponseDto").append(')').toString();
	}
}
