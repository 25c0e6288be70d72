/*
 * Converts IcsDownloadDto objects to and from JSON objects with thirteen named keys, passing each
 * value to one of four Moshi adapters chosen by its type and nullability. Reading walks the keys,
 * keeps each value in a local, and tracks in a bit mask which optional keys appeared. The title,
 * start and end keys are required, and reading fails if one is null or absent. When every optional
 * key is present, the public constructor is called directly; otherwise a constructor that takes
 * the mask is looked up by reflection, cached in a volatile field and invoked. Writing emits all
 * thirteen keys in one fixed order.
 */
package com.lansavio.mobile.infrastructure.bridgecommander.data;

import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class IcsDownloadDtoJsonAdapter extends JsonAdapter {
   /**
    * Each name's position here is the index selectName returns, so the switch cases and mask bits
    * in fromJson depend on this order; adding or reordering a key means changing both.
    */
   public final Options options = Options.of("eventId", "groupId", "signalId", "bulletinId", "presentationId", "title", "start", "end", "allDay", "location", "locationAddress", "details", "recurrenceRule");
   public final JsonAdapter nullableLongAdapter;
   public final JsonAdapter nullableStringAdapter;
   /**
    * Used for the required title, start and end; a null it returns is caught by explicit checks in
    * fromJson, not by the adapter.
    */
   public final JsonAdapter stringAdapter;
   public final JsonAdapter nullableBooleanAdapter;
   /**
    * Filled by the first read that needs defaults. It is volatile so other threads see the stored
    * reference, and a race at worst repeats the same lookup.
    */
   public volatile Constructor constructorRef;

   public IcsDownloadDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Class type = Long.class;
      Set annotations = EmptySet.INSTANCE;
      // Both String adapters are built with the same type and annotations; they differ only in how
      // fromJson treats a null result.
      this.nullableLongAdapter = moshi.adapter(type, annotations, "eventId");
      type = String.class;
      annotations = EmptySet.INSTANCE;
      this.nullableStringAdapter = moshi.adapter(type, annotations, "groupId");
      type = String.class;
      annotations = EmptySet.INSTANCE;
      this.stringAdapter = moshi.adapter(type, annotations, "title");
      type = Boolean.class;
      annotations = EmptySet.INSTANCE;
      this.nullableBooleanAdapter = moshi.adapter(type, annotations, "allDay");
   }

   @Override
   public Object fromJson(JsonReader reader) {
      // The whole read is wrapped so any Throwable, including the checked exceptions thrown by
      // reflection, is rethrown unchanged through sneakyThrow.
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         Long eventId = (Long)null;
         String groupId = (String)null;
         String signalId = (String)null;
         Long bulletinId = (Long)null;
         String presentationId = (String)null;
         String title = (String)null;
         String start = (String)null;
         String end = (String)null;
         Boolean allDay = (Boolean)null;
         String location = (String)null;
         String locationAddress = (String)null;
         String details = (String)null;
         String recurrenceRule = (String)null;
         reader.beginObject();
         // All 32 bits start set. Each optional key clears its own bit when read: eventId through
         // presentationId use bits 0 to 4, and allDay through recurrenceRule use bits 8 to 12.
         // Bits 5 to 7, for the required fields, are never cleared. A key present with an explicit
         // null still clears its bit, so null is passed instead of a default.
         int mask = -1;

         IcsDownloadDto result;
         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
            // Unknown keys are skipped along with their values; a key seen twice keeps the last
            // value read.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               eventId = (Long)this.nullableLongAdapter.fromJson(reader);
               mask &= (int)-2L;
               break;
            case 1:
               groupId = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= (int)-3L;
               break;
            case 2:
               signalId = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= (int)-5L;
               break;
            case 3:
               bulletinId = (Long)this.nullableLongAdapter.fromJson(reader);
               mask &= (int)-9L;
               break;
            case 4:
               presentationId = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= (int)-17L;
               break;
            case 5:
               title = (String)this.stringAdapter.fromJson(reader);
               if (title == null) {
                  // An explicit null for a required key fails at once; an absent key is only
                  // detected after the object ends.
                  throw Util.unexpectedNull("title", "title", reader);
               }
               break;
            case 6:
               start = (String)this.stringAdapter.fromJson(reader);
               if (start == null) {
                  throw Util.unexpectedNull("start", "start", reader);
               }
               break;
            case 7:
               end = (String)this.stringAdapter.fromJson(reader);
               if (end == null) {
                  throw Util.unexpectedNull("end", "end", reader);
               }
               break;
            case 8:
               allDay = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
               mask &= (int)-257L;
               break;
            case 9:
               location = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= (int)-513L;
               break;
            case 10:
               locationAddress = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= (int)-1025L;
               break;
            case 11:
               details = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= (int)-2049L;
               break;
            case 12:
               recurrenceRule = (String)this.nullableStringAdapter.fromJson(reader);
               mask &= (int)-4097L;
            }
         }

         reader.endObject();
         // -7968 is -1 with the ten optional bits cleared (1+2+4+8+16+256+512+1024+2048+4096 =
         // 7967), so it means every optional key was present. Example: JSON with only title,
         // start, end and eventId leaves the mask at -2 and takes the reflective path.
         if (mask == -7968) {
            if (title != null) {
               if (start != null) {
                  if (end != null) {
                     result = new IcsDownloadDto(eventId, groupId, signalId, bulletinId, presentationId, title, start, end, allDay, location, locationAddress, details, recurrenceRule);
                     return result;
                  } else {
                     throw Util.missingProperty("end", "end", reader);
                  }
               } else {
                  throw Util.missingProperty("start", "start", reader);
               }
            } else {
               throw Util.missingProperty("title", "title", reader);
            }
         } else {
            // The first use resolves the constructor and stores it; later reads reuse the cached
            // one.
            Constructor cachedConstructor = this.constructorRef;
            Constructor localConstructor;
            if (cachedConstructor == null) {
               Class dtoClass = IcsDownloadDto.class;
               // Thirteen field types, then the int mask and the marker type; this must match the
               // declared constructor exactly, or getDeclaredConstructor throws
               // NoSuchMethodException.
               Class[] parameterTypes = new Class[]{Long.class, String.class, String.class, Long.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               Constructor constructor = dtoClass.getDeclaredConstructor((Class[])parameterTypes);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "IcsDownloadDto::class.ja…his.constructorRef = it }");
               localConstructor = constructor;
            } else {
               localConstructor = cachedConstructor;
            }

            byte argCount = 15;
            Object[] args = new Object[argCount];
            args[0] = eventId;
            args[1] = groupId;
            args[2] = signalId;
            args[3] = bulletinId;
            args[4] = presentationId;
            // Required fields are checked again here because this branch runs whenever any
            // optional key was missing, whether or not title, start or end arrived.
            if (title == null) {
               throw Util.missingProperty("title", "title", reader);
            } else {
               args[5] = title;
               if (start == null) {
                  throw Util.missingProperty("start", "start", reader);
               } else {
                  args[6] = start;
                  if (end == null) {
                     throw Util.missingProperty("end", "end", reader);
                  } else {
                     args[7] = end;
                     args[8] = allDay;
                     args[9] = location;
                     args[10] = locationAddress;
                     args[11] = details;
                     args[12] = recurrenceRule;
                     // Set bits mark the optional parameters whose keys were absent, which tells
                     // the constructor which ones to default; the marker slot is passed as null.
                     args[13] = mask;
                     args[14] = null;
                     Object instance = localConstructor.newInstance(args);
                     Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                     result = (IcsDownloadDto)instance;
                     return result;
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
      IcsDownloadDto value = (IcsDownloadDto)obj;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Every key is written in the same order as options, nullable ones included, and each
         // value goes to the adapter that matches its field's type.
         writer.beginObject();
         writer.name("eventId");
         this.nullableLongAdapter.toJson(writer, value.eventId);
         writer.name("groupId");
         this.nullableStringAdapter.toJson(writer, value.groupId);
         writer.name("signalId");
         this.nullableStringAdapter.toJson(writer, value.signalId);
         writer.name("bulletinId");
         this.nullableLongAdapter.toJson(writer, value.bulletinId);
         writer.name("presentationId");
         this.nullableStringAdapter.toJson(writer, value.presentationId);
         writer.name("title");
         this.stringAdapter.toJson(writer, value.title);
         writer.name("start");
         this.stringAdapter.toJson(writer, value.start);
         writer.name("end");
         this.stringAdapter.toJson(writer, value.end);
         writer.name("allDay");
         this.nullableBooleanAdapter.toJson(writer, value.allDay);
         writer.name("location");
         this.nullableStringAdapter.toJson(writer, value.location);
         writer.name("locationAddress");
         this.nullableStringAdapter.toJson(writer, value.locationAddress);
         writer.name("details");
         this.nullableStringAdapter.toJson(writer, value.details);
         writer.name("recurrenceRule");
         this.nullableStringAdapter.toJson(writer, value.recurrenceRule);
         writer.endObject();
      }
   }

   public String toString() {
      // A fixed label naming the handled type; it is the same for every instance.
      String name = "GeneratedJsonAdapter(IcsDownloadDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
