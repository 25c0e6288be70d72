/*
 * Converts between a JSON object and a PreviewDto through Moshi, with url required and link, verse
 * and videoUrl optional. The constructor resolves one adapter per property plus the key table
 * fromJson matches names against. fromJson reads keys in any order and notes each optional one it
 * sees in an int mask. A mask showing all three present leads to a direct constructor call; any
 * other mask goes to a cached reflective constructor that also receives the mask. toJson writes
 * all four properties back in a fixed order.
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

public final class PreviewDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter urlAdapter;
   public final JsonAdapter linkAdapter;
   public final JsonAdapter verseAdapter;
   public final JsonAdapter videoUrlAdapter;
   public final Options options;
   public volatile Constructor cachedConstructor;
   public PreviewDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Class stringClass = String.class;
      EmptySet emptySet = EmptySet.INSTANCE;
      // urlAdapter and videoUrlAdapter are both resolved for String, but only url is checked for
      // null after reading.
      this.urlAdapter = moshi.adapter(stringClass, emptySet, "url");
      this.linkAdapter = moshi.adapter(LinkPreviewDto.class, emptySet, "link");
      this.verseAdapter = moshi.adapter(VersePreviewDto.class, emptySet, "verse");
      this.videoUrlAdapter = moshi.adapter(String.class, emptySet, "videoUrl");
      // Indices from selectName follow this order: 0 url, 1 link, 2 verse, 3 videoUrl.
      this.options = Options.of("url", "link", "verse", "videoUrl");
   }
   @Override
   public Object fromJson(final JsonReader reader) throws IOException{
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         String url = null;
         LinkPreviewDto link = null;
         VersePreviewDto verse = null;
         String videoUrl = null;
         // Bits of optional properties that were read get cleared
         int mask = -1;
         while (reader.hasNext()) {
            // A key outside the table yields -1 and is skipped below.
            final int option = reader.selectName(options);
            if (option != -1) {
               if (option != 0) {
                  if (option != 1) {
                     if (option != 2) {
                        if (option != 3) {
                           continue;
                        }
                        videoUrl = (String) videoUrlAdapter.fromJson(reader);
                        // -9 is ~8, clearing the videoUrl bit even if the value read was null.
                        mask &= -9;
                        continue;
                     }
                     verse = (VersePreviewDto) verseAdapter.fromJson(reader);
                     // -5 is ~4, clearing the verse bit.
                     mask &= -5;
                     continue;
                  }
                  link = (LinkPreviewDto) linkAdapter.fromJson(reader);
                  // -3 is ~2, clearing the link bit.
                  mask &= -3;
                  continue;
               }
               url = (String) urlAdapter.fromJson(reader);
               // An explicit null url fails immediately rather than at the missing-property check.
               if (url != null) {
                  continue;
               }
               throw Util.unexpectedNull("url", "url", reader);
            }
            // Unknown keys and their values are discarded; a repeated known key overwrites the
            // earlier value.
            reader.skipName();
            reader.skipValue();
         }
         reader.endObject();
         // -15 is ~14, all three optional bits cleared. A body with only url and link gives -1 &
         // ~2 = -3, so the reflective path runs with mask -3.
         if (mask == -15) {
            // All optional properties were present: use the primary constructor
            if (url != null) {
               return new PreviewDto(url, link, verse, videoUrl);
            }
            throw Util.missingProperty("url", "url", reader);
         } else {
            // Let the synthetic constructor fill in defaults for missing properties
            Constructor constructor = cachedConstructor;
            if (constructor == null) {
               // Parameters are the four properties, then the int mask and the marker type, in
               // that order.
               constructor = PreviewDto.class.getDeclaredConstructor(String.class, LinkPreviewDto.class, VersePreviewDto.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               cachedConstructor = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "PreviewDto::class.java.g…his.constructorRef = it }");
            }
            Object[] args = new Object[6];
            if (url != null) {
               args[0] = url;
               args[1] = link;
               args[2] = verse;
               args[3] = videoUrl;
               // The mask fills the int slot and the marker slot gets null.
               args[4] = mask;
               args[5] = null;
               Object instance = constructor.newInstance(args);
               Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
               return (PreviewDto) instance;
            } else {
               throw Util.missingProperty("url", "url", reader);
            }
         }
      } catch (Throwable throwable) {
         // Every throwable, including a missing url and reflection failures, is rethrown unchanged
         // despite the IOException-only signature.
         throw sneakyThrow(throwable);
      }
   }
   @Override
   public void toJson(final JsonWriter writer, final Object value_) throws IOException{
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Only a null DTO is rejected; null link, verse or videoUrl values still go to their
      // adapters.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final PreviewDto previewDto = (PreviewDto)value_;
      writer.beginObject();
      writer.name("url");
      urlAdapter.toJson(writer, previewDto.url);
      writer.name("link");
      linkAdapter.toJson(writer, previewDto.link);
      writer.name("verse");
      verseAdapter.toJson(writer, previewDto.verse);
      writer.name("videoUrl");
      videoUrlAdapter.toJson(writer, previewDto.videoUrl);
      writer.endObject();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(PreviewDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast checks nothing, so the original throwable propagates unchanged.
      throw (T) thrown;
   }
}
