package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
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
 * Reads and writes PreviewDto. url is required; link, verse and videoUrl are optional.
 */
public final class PreviewDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter urlAdapter;
   public final JsonAdapter linkAdapter;
   public final JsonAdapter verseAdapter;
   public final JsonAdapter videoUrlAdapter;
   public final Options options;
   public volatile Constructor cachedConstructor;
   public PreviewDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.j(moshi, "moshi");
      super();
      Class stringClass = String.class;
      EmptySet emptySet = EmptySet.a;
      this.urlAdapter = moshi.d(stringClass, emptySet, "url");
      this.linkAdapter = moshi.d(LinkPreviewDto.class, emptySet, "link");
      this.verseAdapter = moshi.d(VersePreviewDto.class, emptySet, "verse");
      // This is a separate String adapter for videoUrl, though it resolves the same type as
      // urlAdapter.
      this.videoUrlAdapter = moshi.d(String.class, emptySet, "videoUrl");
      this.options = Options.a("url", "link", "verse", "videoUrl");
   }
   @Override
   public Object a(final JsonReader reader) {
      try {
         Intrinsics.j(reader, "reader");
         reader.b();
         String url = null;
         LinkPreviewDto link = null;
         VersePreviewDto verse = null;
         String videoUrl = null;
         // Bits of optional properties that were read get cleared
         int mask = -1;
         while (reader.A()) {
            final int option = reader.m0(options);
            if (option != -1) {
               if (option != 0) {
                  if (option != 1) {
                     if (option != 2) {
                        if (option != 3) {
                           continue;
                        }
                        videoUrl = (String) videoUrlAdapter.a(reader);
                        // -9 is ~8, so this clears bit 3 for videoUrl.
                        mask &= -9;
                        continue;
                     }
                     verse = (VersePreviewDto) verseAdapter.a(reader);
                     // -5 is ~4, so this clears bit 2 for verse.
                     mask &= -5;
                     continue;
                  }
                  link = (LinkPreviewDto) linkAdapter.a(reader);
                  // -3 is ~2, so this clears bit 1 for link. Explicit nulls clear their bit too
                  // and are passed on as null.
                  mask &= -3;
                  continue;
               }
               url = (String) urlAdapter.a(reader);
               // A url given as null is rejected as soon as it is read.
               if (url != null) {
                  continue;
               }
               throw Util.k("url", "url", reader);
            }
            reader.r0();
            reader.s0();
         }
         reader.s();
         // -1 & -3 & -5 & -9 = -15, meaning all three optional names were seen. url owns no bit,
         // so both branches check it separately.
         if (mask == -15) {
            // All optional properties were present: use the primary constructor
            if (url != null) {
               return new PreviewDto(url, link, verse, videoUrl);
            }
            throw Util.e("url", "url", reader);
         } else {
            // Let the synthetic constructor fill in defaults for missing properties
            Constructor constructor = cachedConstructor;
            if (constructor == null) {
               // These parameters must match the primary constructor (url, link, verse, videoUrl),
               // followed by the mask int and the marker. Otherwise the lookup throws
               // NoSuchMethodException.
               constructor = PreviewDto.class.getDeclaredConstructor(String.class, LinkPreviewDto.class, VersePreviewDto.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               cachedConstructor = constructor;
               Intrinsics.i(constructor, "PreviewDto::class.java.g…his.constructorRef = it }");
            }
            Object[] args = new Object[6];
            if (url != null) {
               args[0] = url;
               args[1] = link;
               args[2] = verse;
               args[3] = videoUrl;
               // Example: reading only link gives -3, leaving bits 2 and 3 set, so verse and
               // videoUrl take their defaults.
               args[4] = mask;
               args[5] = null;
               Object instance = constructor.newInstance(args);
               Intrinsics.i(instance, "localConstructor.newInst…torMarker */ null\n      )");
               return (PreviewDto) instance;
            } else {
               throw Util.e("url", "url", reader);
            }
         }
      } catch (Throwable throwable) {
         // Checked exceptions from getDeclaredConstructor and newInstance are rethrown as they
         // are.
         throw sneakyThrow(throwable);
      }
   }
   @Override
   public void f(final JsonWriter writer, final Object value_) {
      Intrinsics.j(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final PreviewDto previewDto = (PreviewDto)value_;
      // All four names are always written, in the same order the reader lists them.
      writer.b();
      writer.x("url");
      urlAdapter.f(writer, previewDto.url);
      writer.x("link");
      linkAdapter.f(writer, previewDto.link);
      writer.x("verse");
      verseAdapter.f(writer, previewDto.verse);
      writer.x("videoUrl");
      videoUrlAdapter.f(writer, previewDto.videoUrl);
      writer.n();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(PreviewDto)";
      Intrinsics.i(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
