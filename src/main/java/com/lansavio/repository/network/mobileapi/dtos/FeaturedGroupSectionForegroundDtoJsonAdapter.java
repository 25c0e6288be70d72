/*
 * Reads and writes the JSON object for a featured group section foreground, handing each of its
 * five properties to a nested adapter obtained from Moshi. fromJson matches names against a fixed
 * option list and skips unknown keys. It also tracks which optional properties appeared in an int
 * mask. When every optional property appeared it calls the plain constructor; otherwise it calls a
 * default-argument constructor found by reflection, cached in constructorRef, and passes it the
 * mask. toJson always writes all five names in option order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class FeaturedGroupSectionForegroundDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter alignmentAdapter;
   public final JsonAdapter iconAdapter;
   public final JsonAdapter kindAdapter;
   public final Options options;
   /**
    * Filled by the first fromJson call that needs defaults; volatile so other threads see the
    * stored constructor.
    */
   public volatile Constructor constructorRef;
   public final JsonAdapter textAdapter;
   public final JsonAdapter textAndIconAdapter;

   public FeaturedGroupSectionForegroundDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The index of each name here is the case number selectName returns in fromJson, so any
      // reordering must be mirrored in the switch.
      Options content = Options.of("kind", "alignment", "text", "icon", "textAndIcon");
      this.options = content;
      JsonAdapter adapter = moshi.adapter(FeaturedGroupSectionForegroundKind.class, Util.NO_ANNOTATIONS, "kind");
      this.kindAdapter = adapter;
      adapter = moshi.adapter(FeaturedGroupSectionAlignment.class, Util.NO_ANNOTATIONS, "alignment");
      this.alignmentAdapter = adapter;
      adapter = moshi.adapter(FeaturedGroupSectionTextDto.class, Util.NO_ANNOTATIONS, "text");
      this.textAdapter = adapter;
      adapter = moshi.adapter(FeaturedGroupSectionIconDto.class, Util.NO_ANNOTATIONS, "icon");
      this.iconAdapter = adapter;
      adapter = moshi.adapter(FeaturedGroupSectionTextAndIconDto.class, Util.NO_ANNOTATIONS, "textAndIcon");
      this.textAndIconAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Bit mask of optional properties not yet seen: all bits start set, and cases 1 to 4
         // clear bits 1 to 4. Bit 0, for kind, is never cleared because kind has no default.
         int intValue = -1;
         FeaturedGroupSectionForegroundKind outKind = null;
         FeaturedGroupSectionAlignment outAlignment = null;
         FeaturedGroupSectionTextDto outText = null;
         FeaturedGroupSectionIconDto outIcon = null;
         FeaturedGroupSectionTextAndIconDto outTextAndIcon = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            // Unknown keys are dropped together with their values, so extra fields in the payload
            // don't stop parsing.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               outKind = (FeaturedGroupSectionForegroundKind) this.kindAdapter.fromJson(reader);
               // An explicit JSON null for kind fails here; an absent kind is caught after the
               // loop.
               if (outKind == null) {
                  throw Util.unexpectedNull("kind", "kind", reader);
               }
               break;
            case 1:
               outAlignment = (FeaturedGroupSectionAlignment) this.alignmentAdapter.fromJson(reader);
               // -3 is ~2, which clears bit 1. A JSON null still clears the bit, so null is passed
               // rather than the default.
               intValue = intValue & -3;
               break;
            case 2:
               outText = (FeaturedGroupSectionTextDto) this.textAdapter.fromJson(reader);
               intValue = intValue & -5;
               break;
            case 3:
               outIcon = (FeaturedGroupSectionIconDto) this.iconAdapter.fromJson(reader);
               intValue = intValue & -9;
               break;
            case 4:
               outTextAndIcon = (FeaturedGroupSectionTextAndIconDto) this.textAndIconAdapter.fromJson(reader);
               intValue = intValue & -17;
            }
         }

         reader.endObject();
         FeaturedGroupSectionForegroundDto result;
         // -31 is -1 with bits 1 to 4 cleared, so this branch runs only when alignment, text, icon
         // and textAndIcon all appeared; any missing one sends parsing to the reflective path.
         if (intValue == -31) {
            if (outKind == null) {
               throw Util.missingProperty("kind", "kind", reader);
            }

            result = new FeaturedGroupSectionForegroundDto(outKind, outAlignment, outText, outIcon, outTextAndIcon);
         } else {
            Constructor subCtor = this.constructorRef;
            if (subCtor == null) {
               // Matches a Kotlin default-argument constructor: the five properties, then the int
               // mask, then a marker parameter.
               subCtor = FeaturedGroupSectionForegroundDto.class.getDeclaredConstructor(FeaturedGroupSectionForegroundKind.class, FeaturedGroupSectionAlignment.class, FeaturedGroupSectionTextDto.class, FeaturedGroupSectionIconDto.class, FeaturedGroupSectionTextAndIconDto.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
               constructorRef = subCtor;
               Intrinsics.checkNotNullExpressionValue(subCtor, "FeaturedGroupSectionFore\u2026his.constructorRef = it }");
            }

            Object[] arrayOfObjects = new Object[7];
            if (outKind == null) {
               throw Util.missingProperty("kind", "kind", reader);
            }

            arrayOfObjects[0] = outKind;
            arrayOfObjects[1] = outAlignment;
            arrayOfObjects[2] = outText;
            arrayOfObjects[3] = outIcon;
            arrayOfObjects[4] = outTextAndIcon;
            // Example: with only kind and text present the mask is -5, leaving bits 1, 3 and 4
            // set, so by the Kotlin convention alignment, icon and textAndIcon take their
            // defaults.
            arrayOfObjects[5] = intValue;
            arrayOfObjects[6] = null;

            Object instance = subCtor.newInstance(arrayOfObjects);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            result = (FeaturedGroupSectionForegroundDto)instance;
         }

         return result;
      } catch (Throwable thrown) {
         // IOExceptions from the reader and reflection exceptions both leave here unwrapped, since
         // fromJson declares no checked exceptions.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object o) throws IOException {
      FeaturedGroupSectionForegroundDto value_ = (FeaturedGroupSectionForegroundDto) o;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("kind");
         // Null property values are handed to each field adapter as they are; no name is skipped.
         kindAdapter.toJson(writer, value_.kind);
         writer.name("alignment");
         alignmentAdapter.toJson(writer, value_.alignment);
         writer.name("text");
         textAdapter.toJson(writer, value_.text);
         writer.name("icon");
         iconAdapter.toJson(writer, value_.icon);
         writer.name("textAndIcon");
         textAndIconAdapter.toJson(writer, value_.textAndIcon);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(FeaturedGroupSectionForegroundDto)";
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
