/*
 * Converts JSON objects with a single required "person" member to and from
 * GetPersonRecordResponseDto. The nested PersonDto is read and written by a Moshi delegate
 * resolved once in the constructor. fromJson skips other keys and throws if "person" is null or
 * absent. toJson writes the one property back.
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

public final class GetPersonRecordResponseDtoJsonAdapter
        extends JsonAdapter {
  /**
   * "person" maps to index 0; every other key yields -1 from selectName.
   */
  public final Options options = Options.of(new String[] {
      "person"
  });

  public final JsonAdapter<PersonDto> personAdapter;

  public GetPersonRecordResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonAdapter<PersonDto> adapter = moshi.adapter(PersonDto.class, EmptySet.INSTANCE, "person");
    this.personAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    PersonDto person = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      if (index != -1) {
        if (index == 0) {
          person = (PersonDto) this.personAdapter.fromJson(reader);
          if (person == null) {
            // A JSON null fails immediately; a repeated "person" key replaces the earlier value.
            throw Util.unexpectedNull("person", "person", reader);
          }
        }
      } else {
        // Unknown names are consumed with their values so the next iteration reads a name.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    Object result;
    // Null at this point means the key was absent, reported as a missing property.
    if (person != null) {
      result = new GetPersonRecordResponseDto(person);
    } else {
      throw Util.missingProperty("person", "person", reader);
    }
    return (GetPersonRecordResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetPersonRecordResponseDto dto = (GetPersonRecordResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null DTOs throw NullPointerException; nullable values must go through nullSafe().
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("person");
    this.personAdapter.toJson(writer, dto.person);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetPersonRecordResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetPersonRecordResponseDto)";
  }
}
