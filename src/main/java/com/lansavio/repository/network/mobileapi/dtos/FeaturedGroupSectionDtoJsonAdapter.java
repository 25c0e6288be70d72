/*
 * Converts FeaturedGroupSectionDto to and from a JSON object. kind, height and foreground must be
 * present and non-null, while destinationUrl, backgroundColor, backgroundAsset and bibleApp are
 * optional and may be null. fromJson matches names against a prebuilt options list, skips unknown
 * names, and records in an int mask which optional properties appeared. When all four appeared it
 * calls the seven-argument constructor; otherwise a reflectively found constructor taking the mask
 * and a marker lets the DTO fill the rest with defaults.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;

public final class FeaturedGroupSectionDtoJsonAdapter extends JsonAdapter {
   /**
    * Lazily cached defaults constructor shared across calls. It is volatile so other threads see
    * the stored reference.
    */
   public volatile Constructor constructorRef;
   public final Options options;
   public final JsonAdapter kind;
   public final JsonAdapter doubleAdapter;
   public final JsonAdapter foregroundAdapter;
   public final JsonAdapter nullableStringAdapter;
   public final JsonAdapter backgroundColorAdapter;
   public final JsonAdapter backgroundAssetAdapter;
   public final JsonAdapter bibleAppAdapter;

   public FeaturedGroupSectionDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = Options.of("kind", "height", "foreground", "destinationUrl", "backgroundColor", "backgroundAsset", "bibleApp");
      this.kind = moshi.adapter(FeaturedGroupSectionKind.class, EmptySet.INSTANCE, "kind");
      // Adapter for the primitive double type; fromJson still checks the boxed result for null
      // before accepting it.
      this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "height");
      this.foregroundAdapter = moshi.adapter(FeaturedGroupSectionForegroundDto.class, EmptySet.INSTANCE, "foreground");
      this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "destinationUrl");
      this.backgroundColorAdapter = moshi.adapter(ColorDto.class, EmptySet.INSTANCE, "backgroundColor");
      this.backgroundAssetAdapter = moshi.adapter(AmberAssetDto.class, EmptySet.INSTANCE, "backgroundAsset");
      this.bibleAppAdapter = moshi.adapter(FeaturedGroupScreenSectionBibleApp.class, EmptySet.INSTANCE, "bibleApp");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      reader.beginObject();
      // Only bits 3 to 6 matter here, standing for destinationUrl, backgroundColor,
      // backgroundAsset and bibleApp; the required properties clear no bit.
      int mask = -1;
      FeaturedGroupSectionKind kind = null;
      Double height = null;
      FeaturedGroupSectionForegroundDto foreground = null;
      String destinationUrl = null;
      ColorDto backgroundColor = null;
      AmberAssetDto backgroundAsset = null;
      FeaturedGroupScreenSectionBibleApp bibleApp = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            kind = (FeaturedGroupSectionKind)this.kind.fromJson(reader);
            // Each required property throws unexpectedNull on an explicit JSON null, while an
            // absent one is caught after the loop by missingProperty.
            if (kind == null) {
               throw Util.unexpectedNull("kind", "kind", reader);
            }
            break;
         case 1:
            height = (Double)this.doubleAdapter.fromJson(reader);
            if (height == null) {
               throw Util.unexpectedNull("height", "height", reader);
            }
            break;
         case 2:
            foreground = (FeaturedGroupSectionForegroundDto)this.foregroundAdapter.fromJson(reader);
            if (foreground == null) {
               throw Util.unexpectedNull("foreground", "foreground", reader);
            }
            break;
         case 3:
            // Null is allowed with no check, and the mask bit is still cleared. An explicit null
            // therefore counts as present, and the DTO gets null rather than its default.
            destinationUrl = (String)this.nullableStringAdapter.fromJson(reader);
            mask &= -9;
            break;
         case 4:
            backgroundColor = (ColorDto)this.backgroundColorAdapter.fromJson(reader);
            mask &= -17;
            break;
         case 5:
            backgroundAsset = (AmberAssetDto)this.backgroundAssetAdapter.fromJson(reader);
            mask &= -33;
            break;
         case 6:
            bibleApp = (FeaturedGroupScreenSectionBibleApp)this.bibleAppAdapter.fromJson(reader);
            mask &= -65;
         }
      }

      reader.endObject();
      FeaturedGroupSectionDto result;
      // every defaulted property was read; otherwise the defaults constructor fills in the missing ones
      if (mask == -121) {
         if (kind == null) {
            throw Util.missingProperty("kind", "kind", reader);
         } else if (height == null) {
            throw Util.missingProperty("height", "height", reader);
         } else {
            // Unboxed here because the direct constructor takes a primitive double.
            double heightValue = height.doubleValue();
            if (foreground == null) {
               throw Util.missingProperty("foreground", "foreground", reader);
            } else {
               return new FeaturedGroupSectionDto(kind, heightValue, foreground, destinationUrl, backgroundColor, backgroundAsset, bibleApp);
            }
         }
      } else {
         // Example: a section with kind, height, foreground and backgroundColor only gives mask =
         // -1 & -17 = -17. Bits 3, 5 and 6 stay set, so destinationUrl, backgroundAsset and
         // bibleApp take their defaults.
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            try {
               Class dtoClass = FeaturedGroupSectionDto.class;
               // These types must match the DTO's constructor exactly, with Double.TYPE for
               // height. Otherwise getDeclaredConstructor throws NoSuchMethodException, which is
               // rethrown as is.
               Class[] parameterTypes = new Class[]{FeaturedGroupSectionKind.class, Double.TYPE, FeaturedGroupSectionForegroundDto.class, String.class, ColorDto.class, AmberAssetDto.class, FeaturedGroupScreenSectionBibleApp.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               constructor = dtoClass.getDeclaredConstructor(parameterTypes);
            } catch (Throwable e) {
               throw rethrow(e);
            }

            this.constructorRef = constructor;
         }

         Object[] args = new Object[9];
         if (kind == null) {
            throw Util.missingProperty("kind", "kind", reader);
         } else {
            args[0] = kind;
            if (height == null) {
               throw Util.missingProperty("height", "height", reader);
            } else {
               // The boxed Double goes into the array, and Constructor.newInstance unboxes it for
               // the primitive parameter.
               args[1] = height;
               if (foreground == null) {
                  throw Util.missingProperty("foreground", "foreground", reader);
               } else {
                  args[2] = foreground;
                  args[3] = destinationUrl;
                  args[4] = backgroundColor;
                  args[5] = backgroundAsset;
                  args[6] = bibleApp;
                  // The mask and a null marker fill the last two slots, matching the order
                  // declared in the looked-up signature.
                  args[7] = mask;
                  args[8] = null;
                  try {
                     Object instance = constructor.newInstance(args);
                     result = (FeaturedGroupSectionDto)instance;
                  } catch (Throwable e) {
                     throw rethrow(e);
                  }
                  return result;
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      FeaturedGroupSectionDto value_ = (FeaturedGroupSectionDto)value;
      // A null DTO fails here with a hint to wrap the adapter in nullSafe.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("kind");
      this.kind.toJson(writer, value_.kind);
      writer.name("height");
      // writes the height, then the "foreground" name
      this.doubleAdapter.toJson(writer, value_.height); writer.name("foreground");
      this.foregroundAdapter.toJson(writer, value_.foreground);
      // Whether a null destinationUrl is written as JSON null or left out depends on the writer's
      // serializeNulls setting.
      writer.name("destinationUrl");
      this.nullableStringAdapter.toJson(writer, value_.destinationUrl);
      writer.name("backgroundColor");
      this.backgroundColorAdapter.toJson(writer, value_.backgroundColor);
      writer.name("backgroundAsset");
      this.backgroundAssetAdapter.toJson(writer, value_.backgroundAsset);
      writer.name("bibleApp");
      this.bibleAppAdapter.toJson(writer, value_.bibleApp);
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(FeaturedGroupSectionDto)";
   }

   // lets checked reflection exceptions pass through unchanged
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Declared to return RuntimeException so callers can write throw rethrow(e), which lets the
      // compiler see that branch end.
      throw (T) thrown;
   }
}
