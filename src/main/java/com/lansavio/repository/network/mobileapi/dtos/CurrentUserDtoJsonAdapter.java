/*
 * Converts the current-user JSON object to and from CurrentUserDto. Alias and email are required,
 * non-null strings; avatarUrl, coverUrl, token and isBanned are optional and nullable. fromJson
 * clears a bit in a mask for each optional key it sees. When all four appeared it calls the plain
 * constructor. Otherwise it reflectively calls the synthetic constructor, which uses Kotlin
 * defaults for the fields whose bits are still set. That constructor is cached in constructorRef
 * after its first lookup. toJson writes all six fields in a fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class CurrentUserDtoJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter aliasAdapter;
   public final JsonAdapter nullableStringAdapter;
   public final JsonAdapter nullableBooleanAdapter;
   /**
    * Looked up the first time a default is needed and reused afterwards. Being volatile lets other
    * threads see the stored reference.
    */
   public volatile Constructor constructorRef;

   public CurrentUserDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The array positions 0 to 5 are the case labels in fromJson, so the order here must match
      // the switch.
      this.options = Options.of(new String[]{"alias", "email", "avatarUrl", "coverUrl", "token", "isBanned"});
      // This non-null String adapter is shared by alias and email, the two required strings.
      this.aliasAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "alias");
      this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "avatarUrl");
      this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "isBanned");
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Bits still set tell the synthetic constructor which parameters take their default values.
         int mask = -1;
         String alias = null;
         String email = null;
         String avatarUrl = null;
         String coverUrl = null;
         String token = null;
         Boolean isBanned = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               alias = (String)this.aliasAdapter.fromJson(reader);
               if (alias == null) {
                  throw Util.unexpectedNull("alias", "alias", reader);
               }
               break;
            case 1:
               // email is read through the alias adapter, since both are required strings.
               email = (String)this.aliasAdapter.fromJson(reader);
               if (email == null) {
                  throw Util.unexpectedNull("email", "email", reader);
               }
               break;
            case 2:
               avatarUrl = (String)this.nullableStringAdapter.fromJson(reader);
               // -5 is ~4, which clears bit 2 to mark avatarUrl as supplied. Bits 3, 4 and 5 work
               // the same way for coverUrl, token and isBanned, and an explicit null still counts
               // as supplied.
               mask &= -5;
               break;
            case 3:
               coverUrl = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= -9;
               break;
            case 4:
               token = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= -17;
               break;
            case 5:
               isBanned = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
               mask &= -33;
            }
         }

         reader.endObject();
         // -61 is -1 with bits 2 to 5 cleared, meaning every optional key appeared. For example,
         // JSON with alias, email and token leaves mask at -17, so the reflective path runs with
         // avatarUrl, coverUrl and isBanned defaulted.
         if (mask == -61) {
            if (alias == null) {
               throw Util.missingProperty("alias", "alias", reader);
            } else if (email == null) {
               throw Util.missingProperty("email", "email", reader);
            } else {
               return new CurrentUserDto(alias, email, avatarUrl, coverUrl, token, isBanned);
            }
         } else {
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The synthetic signature is the six fields followed by the int mask and the
               // default-constructor marker.
               localConstructor = CurrentUserDto.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "CurrentUserDto::class.ja…his.constructorRef = it }");
            }

            Object[] args = new Object[8];
            // Required fields are checked again on this path, alias first, because the mask only
            // tracks optional ones.
            if (alias == null) {
               throw Util.missingProperty("alias", "alias", reader);
            } else {
               args[0] = alias;
               if (email == null) {
                  throw Util.missingProperty("email", "email", reader);
               } else {
                  args[1] = email;
                  args[2] = avatarUrl;
                  args[3] = coverUrl;
                  args[4] = token;
                  args[5] = isBanned;
                  args[6] = mask;
                  // The marker argument is always null; its type only selects the constructor
                  // overload.
                  args[7] = null;
                  Object instance = localConstructor.newInstance(args);
                  Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                  return (CurrentUserDto)instance;
               }
            }
         }
      } catch (Throwable thrown) {
         // Every failure is rethrown unchanged, including missing-property errors and reflection
         // exceptions, without being declared.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CurrentUserDto value_ = (CurrentUserDto)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All six names are written every time; whether null values show up depends on the
         // writer's settings.
         writer.beginObject();
         writer.name("alias");
         this.aliasAdapter.toJson(writer, value_.alias);
         writer.name("email");
         this.aliasAdapter.toJson(writer, value_.email);
         writer.name("avatarUrl");
         this.nullableStringAdapter.toJson(writer, value_.avatarUrl);
         writer.name("coverUrl");
         this.nullableStringAdapter.toJson(writer, value_.coverUrl);
         writer.name("token");
         this.nullableStringAdapter.toJson(writer, value_.token);
         writer.name("isBanned");
         this.nullableBooleanAdapter.toJson(writer, value_.isBanned);
         writer.endObject();
      }
   }

   public String toString() {
      String name = "GeneratedJsonAdapter(CurrentUserDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
