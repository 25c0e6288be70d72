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
 * Both kind and count are required, so no default mask or reflective constructor is involved.
 * Every instance comes from the primary constructor.
 */
public final class ReactionCountDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter kindAdapter;
   public final JsonAdapter countAdapter;
   public final Options options;
   public ReactionCountDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.j(moshi, "moshi");
      super();
      Class kindClass = ReactionKind.class;
      EmptySet emptySet = EmptySet.a;
      this.kindAdapter = moshi.d(kindClass, emptySet, "kind");
      // Integer.TYPE selects the int adapter, but its result still arrives as an Object. That is
      // why the local is a boxed Integer checked for null.
      this.countAdapter = moshi.d(Integer.TYPE, emptySet, "count");
      this.options = Options.a("kind", "count");
   }
   @Override
   public Object a(final JsonReader reader) {
      Intrinsics.j(reader, "reader");
      reader.b();
      ReactionKind kind = null;
      Integer count = null;
      while (reader.A()) {
         final int option = reader.m0(options);
         if (option != -1) {
            if (option != 0) {
               if (option != 1) {
                  continue;
               }
               count = (Integer) countAdapter.a(reader);
               // A count given as null is rejected at once.
               if (count != null) {
                  continue;
               }
               throw Util.k("count", "count", reader);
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
      // kind is checked first, so an object missing both fields reports only kind.
      if (kind == null) {
         throw Util.e("kind", "kind", reader);
      } else if (count != null) {
         return new ReactionCountDto(kind, count.intValue());
      } else {
         throw Util.e("count", "count", reader);
      }
   }
   @Override
   public void f(final JsonWriter writer, final Object value_) {
      Intrinsics.j(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final ReactionCountDto reactionCountDto = (ReactionCountDto)value_;
      writer.b();
      writer.x("kind");
      kindAdapter.f(writer, reactionCountDto.kind);
      writer.x("count");
      // count is boxed automatically for the generic adapter.
      countAdapter.f(writer, reactionCountDto.count);
      writer.n();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(ReactionCountDto)";
      Intrinsics.i(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
