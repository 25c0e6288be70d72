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
 * Adapter for GetNoteResponseDto. "note" is the only recognised name and it is required.
 */
public final class GetNoteResponseDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "note"
  });

  public final JsonAdapter<NoteDto> noteAdapter;

  public GetNoteResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    JsonAdapter<NoteDto> adapter = moshi.adapter(NoteDto.class, EmptySet.INSTANCE, "note");
    this.noteAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.j(reader, "reader");
    reader.b();
    NoteDto note = null;
    while (reader.A()) {
      int index = reader.m0(this.options);
      if (index != -1) {
        if (index == 0) {
          // A JSON null throws immediately. If the key repeats, the last value wins.
          note = (NoteDto) this.noteAdapter.fromJson(reader);
          if (note == null) {
            throw Util.k("note", "note", reader);
          }
        }
      } else {
        reader.r0();
        reader.s0();
      }
    }
    reader.s();
    Object result;
    // An object lacking "note" fails here instead of producing a DTO with no note.
    if (note != null) {
      result = new GetNoteResponseDto(note);
    } else {
      throw Util.e("note", "note", reader);
    }
    return (GetNoteResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetNoteResponseDto dto = (GetNoteResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("note");
    this.noteAdapter.toJson(writer, dto.note);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetNoteResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetNoteResponseDto)";
  }
}
