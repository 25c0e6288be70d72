package com.lansavio.repository.network.mobileapi.dtos;

import java.util.List;
import java.util.Objects;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Types;
import unnamed.Util;

/**
 * kind and users are both required. An empty users array is accepted; only absence or null is
 * rejected.
 */
public final class ReactionInfoDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter kindAdapter;
   public final JsonAdapter usersAdapter;
   public final Options options;
   public ReactionInfoDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.j(moshi, "moshi");
      super();
      Class kindClass = ReactionKind.class;
      EmptySet emptySet = EmptySet.a;
      this.kindAdapter = moshi.d(kindClass, emptySet, "kind");
      // Each element of users is read through the AccountInfoDto adapter.
      this.usersAdapter = moshi.d(Types.e(List.class, AccountInfoDto.class), emptySet, "users");
      this.options = Options.a("kind", "users");
   }
   @Override
   public Object a(final JsonReader reader) {
      Intrinsics.j(reader, "reader");
      reader.b();
      ReactionKind kind = null;
      List users = null;
      while (reader.A()) {
         final int option = reader.m0(options);
         if (option != -1) {
            if (option != 0) {
               if (option != 1) {
                  continue;
               }
               users = (List) usersAdapter.a(reader);
               // A users value given as null is rejected at once.
               if (users != null) {
                  continue;
               }
               throw Util.k("users", "users", reader);
            }
            kind = (ReactionKind) kindAdapter.a(reader);
            if (kind != null) {
               continue;
            }
            throw Util.k("kind", "kind", reader);
         }
         reader.r0();
         reader.s0();
      }
      reader.s();
      // kind is checked before users, so an object missing both reports kind.
      if (kind == null) {
         throw Util.e("kind", "kind", reader);
      } else if (users != null) {
         return new ReactionInfoDto(kind, users);
      } else {
         throw Util.e("users", "users", reader);
      }
   }
   @Override
   public void f(final JsonWriter writer, final Object value_) {
      Intrinsics.j(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final ReactionInfoDto reactionInfoDto = (ReactionInfoDto)value_;
      writer.b();
      writer.x("kind");
      kindAdapter.f(writer, reactionInfoDto.kind);
      writer.x("users");
      // The list is written through the same parameterized adapter it was read with.
      usersAdapter.f(writer, reactionInfoDto.users);
      writer.n();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(ReactionInfoDto)";
      Intrinsics.i(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
