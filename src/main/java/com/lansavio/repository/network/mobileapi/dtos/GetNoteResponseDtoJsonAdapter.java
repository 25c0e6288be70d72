/*
 * Converts JSON objects with a single required "note" member to and from GetNoteResponseDto. A
 * Moshi adapter for NoteDto, resolved in the constructor, reads and writes the nested value.
 * fromJson skips unknown keys and throws when "note" is null or absent. toJson writes that one
 * key.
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

public final class GetNoteResponseDtoJsonAdapter extends JsonAdapter {
  /**
   * selectName maps "note" to 0 and any other key to -1.
   */
  public final Options options = Options.of(new String[] {
      "note"
  });

  public final JsonAdapter<NoteDto> noteAdapter;

  public GetNoteResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonAdapter<NoteDto> adapter = moshi.adapter(NoteDto.class, EmptySet.INSTANCE, "note");
    this.noteAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    NoteDto note = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      if (index != -1) {
        if (index == 0) {
          note = (NoteDto) this.noteAdapter.fromJson(reader);
          if (note == null) {
            // A JSON null fails here; a repeated "note" key keeps only its last value.
            throw Util.unexpectedNull("note", "note", reader);
          }
        }
      } else {
        // Skipping the name and its value lets parsing continue past keys this adapter does not
        // know.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    Object result;
    // A null here means the key was never seen, which is reported as missing rather than null.
    if (note != null) {
      result = new GetNoteResponseDto(note);
    } else {
      throw Util.missingProperty("note", "note", reader);
    }
    return (GetNoteResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetNoteResponseDto dto = (GetNoteResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null DTOs throw NullPointerException; nullable values need nullSafe().
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("note");
    this.noteAdapter.toJson(writer, dto.note);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetNoteResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetNoteResponseDto)";
  }
}
