/*
 * Converts between a JSON object and a ReactionInfoDto through Moshi, with both kind and users
 * required. fromJson reads keys in any order into nullable locals, skipping unknown ones. After
 * the object closes, it constructs the DTO only when both were seen. toJson writes kind then
 * users, passing the list to an adapter for its parameterized element type.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class ReactionInfoDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter kindAdapter;
   public final JsonAdapter usersAdapter;
   public final Options options;
   public ReactionInfoDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Class kindClass = ReactionKind.class;
      EmptySet emptySet = EmptySet.INSTANCE;
      this.kindAdapter = moshi.adapter(kindClass, emptySet, "kind");
      // Types.newParameterizedType builds List<AccountInfoDto>, so Moshi supplies an adapter that
      // reads a JSON array and converts each element as AccountInfoDto.
      this.usersAdapter = moshi.adapter(Types.newParameterizedType(List.class, AccountInfoDto.class), emptySet, "users");
      // selectName yields 0 for kind and 1 for users.
      this.options = Options.of("kind", "users");
   }
   @Override
   public Object fromJson(final JsonReader reader) throws IOException{
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      ReactionKind kind = null;
      List users = null;
      while (reader.hasNext()) {
         final int option = reader.selectName(options);
         if (option != -1) {
            if (option != 0) {
               if (option != 1) {
                  continue;
               }
               users = (List) usersAdapter.fromJson(reader);
               // An explicit null array fails here; an empty array is accepted and yields an empty
               // list.
               if (users != null) {
                  continue;
               }
               throw Util.unexpectedNull("users", "users", reader);
            }
            kind = (ReactionKind) kindAdapter.fromJson(reader);
            if (kind != null) {
               continue;
            }
            throw Util.unexpectedNull("kind", "kind", reader);
         }
         // Unknown keys are skipped with their value; a repeated key overwrites the earlier one.
         reader.skipName();
         reader.skipValue();
      }
      reader.endObject();
      // Checked in order, so a body lacking both properties reports kind.
      if (kind == null) {
         throw Util.missingProperty("kind", "kind", reader);
      } else if (users != null) {
         return new ReactionInfoDto(kind, users);
      } else {
         throw Util.missingProperty("users", "users", reader);
      }
   }
   @Override
   public void toJson(final JsonWriter writer, final Object value_) throws IOException{
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final ReactionInfoDto reactionInfoDto = (ReactionInfoDto)value_;
      writer.beginObject();
      writer.name("kind");
      kindAdapter.toJson(writer, reactionInfoDto.kind);
      writer.name("users");
      // The list is handed over as is and written as a JSON array.
      usersAdapter.toJson(writer, reactionInfoDto.users);
      writer.endObject();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(ReactionInfoDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
