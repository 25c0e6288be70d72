/*
 * Converts between a JSON object and a PresenceDto through Moshi, with status required and
 * lastActive and lastSeen optional. The constructor resolves an adapter for the status type, one
 * String adapter and the key table that fromJson matches names against. fromJson records which
 * optional keys it saw in an int mask. It then builds the DTO either directly or through a
 * reflectively found constructor that also takes that mask. toJson writes all three properties
 * back in a fixed order, and the reflective constructor is cached in a volatile field after its
 * first lookup.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class PresenceDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter statusAdapter;
   /**
    * Shared by lastActive and lastSeen; Moshi's String adapter accepts JSON null, so either
    * property can end up null.
    */
   public final JsonAdapter stringAdapter;
   /**
    * Key order fixes the indices selectName returns: 0 is status, 1 is lastActive, 2 is lastSeen.
    */
   public final Options options;
   /**
    * Looked up on the first read that lacks an optional key; volatile so other threads see the
    * stored reference, though concurrent first reads may each do the lookup.
    */
   public volatile Constructor cachedConstructor;
   public PresenceDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Class statusClass = UserActivityStatus.class;
      EmptySet emptySet = EmptySet.INSTANCE;
      this.statusAdapter = moshi.adapter(statusClass, emptySet, "status");
      this.stringAdapter = moshi.adapter(String.class, emptySet, "lastActive");
      this.options = Options.of("status", "lastActive", "lastSeen");
   }
   @Override
   public Object fromJson(final JsonReader reader) throws IOException{
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         UserActivityStatus status = null;
         String lastActive = null;
         String lastSeen = null;
         // Bits of optional properties that were read get cleared
         int mask = -1;
         while (reader.hasNext()) {
            // Gives -1 for a key outside the table, which falls through to the skip below.
            final int option = reader.selectName(options);
            if (option != -1) {
               if (option != 0) {
                  if (option != 1) {
                     if (option != 2) {
                        continue;
                     }
                     lastSeen = (String) stringAdapter.fromJson(reader);
                     // -5 is ~4, so only the lastSeen bit is cleared; a present key counts even
                     // when its value is JSON null.
                     mask &= -5;
                     continue;
                  }
                  lastActive = (String) stringAdapter.fromJson(reader);
                  // -3 is ~2, clearing only the lastActive bit.
                  mask &= -3;
                  continue;
               }
               status = (UserActivityStatus) statusAdapter.fromJson(reader);
               // A status key holding null fails here at once, before the missing-property check
               // after the object ends.
               if (status != null) {
                  continue;
               }
               throw Util.unexpectedNull("status", "status", reader);
            }
            // Unknown keys are dropped along with their whole value, nested or not; a repeated
            // known key simply overwrites the earlier value.
            reader.skipName();
            reader.skipValue();
         }
         reader.endObject();
         // -7 is ~6, meaning both optional bits were cleared. With only lastActive present the
         // mask stays -3 and the else branch runs.
         if (mask == -7) {
            // All optional properties were present: use the primary constructor
            if (status != null) {
               return new PresenceDto(status, lastActive, lastSeen);
            }
            throw Util.missingProperty("status", "status", reader);
         } else {
            // Let the synthetic constructor fill in defaults for missing properties
            Constructor constructor = cachedConstructor;
            if (constructor == null) {
               // Parameters are the three properties, then the int mask and the marker type; if no
               // such constructor exists, NoSuchMethodException leaves through the catch below.
               constructor = PresenceDto.class.getDeclaredConstructor(UserActivityStatus.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               cachedConstructor = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "PresenceDto::class.java.…his.constructorRef = it }");
            }
            Object[] args = new Object[5];
            if (status != null) {
               args[0] = status;
               args[1] = lastActive;
               args[2] = lastSeen;
               // The mask fills the int slot and the marker slot gets null.
               args[3] = mask;
               args[4] = null;
               Object instance = constructor.newInstance(args);
               Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
               return (PresenceDto) instance;
            } else {
               throw Util.missingProperty("status", "status", reader);
            }
         }
      } catch (Throwable throwable) {
         // Every throwable, including JsonDataException for a missing status and reflection
         // exceptions, is rethrown as the same object despite the IOException-only signature.
         throw sneakyThrow(throwable);
      }
   }
   @Override
   public void toJson(final JsonWriter writer, final Object value_) throws IOException{
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Only a null DTO is rejected; null property values are still handed to their adapters
      // below.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final PresenceDto presenceDto = (PresenceDto)value_;
      writer.beginObject();
      writer.name("status");
      statusAdapter.toJson(writer, presenceDto.status);
      writer.name("lastActive");
      stringAdapter.toJson(writer, presenceDto.lastActive);
      writer.name("lastSeen");
      stringAdapter.toJson(writer, presenceDto.lastSeen);
      writer.endObject();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(PresenceDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at run time and the original throwable
      // propagates; the declared return type only lets callers write throw.
      throw (T) thrown;
   }
}
