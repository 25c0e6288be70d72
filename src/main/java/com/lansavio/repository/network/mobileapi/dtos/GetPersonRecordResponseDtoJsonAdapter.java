package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Util;

/**
 * Adapter for GetPersonRecordResponseDto. "person" is required and non-null, and unknown names are
 * skipped.
 */
public final class GetPersonRecordResponseDtoJsonAdapter
        extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "person"
  });

  public final JsonAdapter<PersonDto> personAdapter;

  public GetPersonRecordResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    JsonAdapter<PersonDto> adapter = moshi.adapter(PersonDto.class, EmptySet.INSTANCE, "person");
    this.personAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.j(reader, "reader");
    reader.b();
    PersonDto person = null;
    while (reader.A()) {
      int index = reader.m0(this.options);
      if (index != -1) {
        if (index == 0) {
          // A JSON null throws at once. If "person" repeats, the last value is used.
          person = (PersonDto) this.personAdapter.fromJson(reader);
          if (person == null) {
            throw Util.k("person", "person", reader);
          }
        }
      } else {
        reader.r0();
        reader.s0();
      }
    }
    reader.s();
    Object result;
    // An object without "person" fails here, after every name has been read.
    if (person != null) {
      result = new GetPersonRecordResponseDto(person);
    } else {
      throw Util.e("person", "person", reader);
    }
    return (GetPersonRecordResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetPersonRecordResponseDto dto = (GetPersonRecordResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("person");
    this.personAdapter.toJson(writer, dto.person);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetPersonRecordResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetPersonRecordResponseDto)";
  }
}
