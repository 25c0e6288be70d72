/*
 * Converts NewsletterFeedItemDto objects to and from JSON objects with the properties title,
 * subtitle and coverUrl. fromJson requires title, treats the other two as optional, and records in
 * a bit mask which optional ones it read. When both were read it calls the plain constructor, and
 * otherwise a reflectively found defaulting constructor that takes the mask. toJson writes all
 * three properties in order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;

/** [JsonAdapter] for [NewsletterFeedItemDto]. */
public final class NewsletterFeedItemDtoJsonAdapter extends JsonAdapter {
   /**
    * Defaulting constructor, found on the first read missing subtitle or coverUrl and reused after
    * that.
    */
   public volatile Constructor cachedConstructor;
   public final Options fieldNames;
   /**
    * Same String type as subtitleAdapter; the non-null rule for title comes from the explicit
    * checks in fromJson.
    */
   public final JsonAdapter titleAdapter;
   /**
    * Shared by subtitle and coverUrl, both of which accept null.
    */
   public final JsonAdapter subtitleAdapter;

   public NewsletterFeedItemDtoJsonAdapter(Moshi moshi) {
      super();
      // selectName returns 0, 1 or 2 according to position in this list.
      this.fieldNames = Options.of("title", "subtitle", "coverUrl");
      EmptySet annotations = EmptySet.INSTANCE;
      this.titleAdapter = moshi.adapter(String.class, annotations, "title");
      this.subtitleAdapter = moshi.adapter(String.class, annotations, "subtitle");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      try {
         reader.beginObject();
         // A cleared bit marks an optional property that was read, so its default is not used.
         int mask = -1;
         String title = null;
         String subtitle = null;
         String coverUrl = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.fieldNames)) {
               // Unknown names are skipped together with their values.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  title = (String)this.titleAdapter.fromJson(reader);
                  // Rejects an explicit JSON null title; an absent title fails after the loop.
                  if (title == null) {
                     throw Util.unexpectedNull("title", "title", reader);
                  }
                  break;
               case 1:
                  subtitle = (String)this.subtitleAdapter.fromJson(reader);
                  // Clears bit 1 (-3 is ~2), the constructor position of subtitle; an explicit
                  // null still clears it.
                  mask &= -3;
                  break;
               case 2:
                  coverUrl = (String)this.subtitleAdapter.fromJson(reader);
                  // Clears bit 2 (-5 is ~4) for coverUrl.
                  mask &= -5;
                  break;
            }
         }

         reader.endObject();
         NewsletterFeedItemDto item;
         // -7 is -1 with bits 1 and 2 cleared. JSON holding only title leaves mask at -1, so both
         // defaults apply through the reflective branch.
         if (mask == -7) {
            // Every optional property was read, so the primary constructor can be used.
            if (title == null) {
               throw Util.missingProperty("title", "title", reader);
            }

            item = new NewsletterFeedItemDto(title, subtitle, coverUrl);
         } else {
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
               // Three property types, then the int mask and the marker class, matching Kotlin's
               // constructor for default arguments.
               constructor = NewsletterFeedItemDto.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.cachedConstructor = constructor;
            }

            // Five slots: title, subtitle, coverUrl, the mask, and null for the marker.
            Object[] args = new Object[5];
            if (title == null) {
               throw Util.missingProperty("title", "title", reader);
            }

            args[0] = title;
            args[1] = subtitle;
            args[2] = coverUrl;
            args[3] = mask;
            args[4] = null;
            // Absent properties go in as null and are replaced by their defaults because their
            // mask bits stay set.
            item = (NewsletterFeedItemDto)constructor.newInstance(args);
         }

         return item;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      NewsletterFeedItemDto item = (NewsletterFeedItemDto)value;
      // Null values are rejected; nullable writes need the nullSafe wrapper.
      Objects.requireNonNull(item, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("title");
      this.titleAdapter.toJson(writer, item.title);
      writer.name("subtitle");
      this.subtitleAdapter.toJson(writer, item.subtitle);
      writer.name("coverUrl");
      this.subtitleAdapter.toJson(writer, item.coverUrl);
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(NewsletterFeedItemDto)";
   }

   // Rethrows checked reflection exceptions unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Throws the caught throwable unchanged; the erased cast never checks its type.
      throw (T) thrown;
   }
}
