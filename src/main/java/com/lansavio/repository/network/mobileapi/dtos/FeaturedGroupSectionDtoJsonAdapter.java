package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.ValueDispatch;
import unnamed.Zu;
import unnamed.kn0;

/**
 * Adapter for FeaturedGroupSectionDto: kind, height and foreground are required; destinationUrl,
 * backgroundColor, backgroundAsset and bibleApp are optional and tracked in the mask.
 */
public final class FeaturedGroupSectionDtoJsonAdapter extends DK {
   public volatile Constructor constructorRef;
   public final NK options;
   public final DK kind;
   public final DK doubleAdapter;
   public final DK foregroundAdapter;
   public final DK nullableStringAdapter;
   public final DK backgroundColorAdapter;
   public final DK backgroundAssetAdapter;
   public final DK bibleAppAdapter;

   public FeaturedGroupSectionDtoJsonAdapter(UT moshi) {
      super();
      this.options = NK.a("kind", "height", "foreground", "destinationUrl", "backgroundColor", "backgroundAsset", "bibleApp");
      this.kind = moshi.d(FeaturedGroupSectionKind.class, Zu.a, "kind");
      // Looked up for primitive double, because height has no default and is checked for null
      // below.
      this.doubleAdapter = moshi.d(Double.TYPE, Zu.a, "height");
      this.foregroundAdapter = moshi.d(FeaturedGroupSectionForegroundDto.class, Zu.a, "foreground");
      this.nullableStringAdapter = moshi.d(String.class, Zu.a, "destinationUrl");
      this.backgroundColorAdapter = moshi.d(ColorDto.class, Zu.a, "backgroundColor");
      this.backgroundAssetAdapter = moshi.d(AmberAssetDto.class, Zu.a, "backgroundAsset");
      this.bibleAppAdapter = moshi.d(FeaturedGroupScreenSectionBibleApp.class, Zu.a, "bibleApp");
   }

   @Override
   public Object a(PK reader) {
      reader.b();
      // Only bits 3 to 6 (values 8, 16, 32, 64) are cleared, matching the parameter positions of
      // the four optional properties. The required properties at positions 0 to 2 have no bit.
      int mask = -1;
      FeaturedGroupSectionKind kind = null;
      Double height = null;
      FeaturedGroupSectionForegroundDto foreground = null;
      String destinationUrl = null;
      ColorDto backgroundColor = null;
      AmberAssetDto backgroundAsset = null;
      FeaturedGroupScreenSectionBibleApp bibleApp = null;

      while(reader.A()) {
         // Case numbers follow the order of names passed to the options above.
         switch(reader.m0(this.options)) {
         case -1:
            reader.r0();
            reader.s0();
            break;
         case 0:
            kind = (FeaturedGroupSectionKind)this.kind.a(reader);
            if (kind == null) {
               throw kn0.k("kind", "kind", reader);
            }
            break;
         case 1:
            height = (Double)this.doubleAdapter.a(reader);
            // Each required property that is present but read as null fails at once.
            if (height == null) {
               throw kn0.k("height", "height", reader);
            }
            break;
         case 2:
            foreground = (FeaturedGroupSectionForegroundDto)this.foregroundAdapter.a(reader);
            if (foreground == null) {
               throw kn0.k("foreground", "foreground", reader);
            }
            break;
         case 3:
            destinationUrl = (String)this.nullableStringAdapter.a(reader);
            mask &= -9;
            break;
         case 4:
            backgroundColor = (ColorDto)this.backgroundColorAdapter.a(reader);
            mask &= -17;
            break;
         case 5:
            backgroundAsset = (AmberAssetDto)this.backgroundAssetAdapter.a(reader);
            mask &= -33;
            break;
         case 6:
            bibleApp = (FeaturedGroupScreenSectionBibleApp)this.bibleAppAdapter.a(reader);
            mask &= -65;
         }
      }

      reader.s();
      FeaturedGroupSectionDto result;
      // every defaulted property was read; otherwise the defaults constructor fills in the missing ones
      if (mask == -121) {
         if (kind == null) {
            throw kn0.e("kind", "kind", reader);
         } else if (height == null) {
            throw kn0.e("height", "height", reader);
         } else {
            // Unboxed only after the null check, because the constructor takes a primitive double.
            double heightValue = height.doubleValue();
            if (foreground == null) {
               throw kn0.e("foreground", "foreground", reader);
            } else {
               return new FeaturedGroupSectionDto(kind, heightValue, foreground, destinationUrl, backgroundColor, backgroundAsset, bibleApp);
            }
         }
      } else {
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            try {
               Class dtoClass = FeaturedGroupSectionDto.class;
               // Double.TYPE must match the primitive height parameter. The boxed height placed in
               // args is unboxed by reflection.
               Class[] parameterTypes = new Class[]{FeaturedGroupSectionKind.class, Double.TYPE, FeaturedGroupSectionForegroundDto.class, String.class, ColorDto.class, AmberAssetDto.class, FeaturedGroupScreenSectionBibleApp.class, Integer.TYPE, kn0.a_4};
               constructor = dtoClass.getDeclaredConstructor(parameterTypes);
            } catch (Throwable e) {
               throw rethrow(e);
            }

            this.constructorRef = constructor;
         }

         // Nine slots: the seven properties, then the mask and a null for the last parameter type.
         Object[] args = new Object[9];
         // Required properties are checked again here, since the defaults constructor cannot fill
         // them.
         if (kind == null) {
            throw kn0.e("kind", "kind", reader);
         } else {
            args[0] = kind;
            if (height == null) {
               throw kn0.e("height", "height", reader);
            } else {
               args[1] = height;
               if (foreground == null) {
                  throw kn0.e("foreground", "foreground", reader);
               } else {
                  args[2] = foreground;
                  args[3] = destinationUrl;
                  args[4] = backgroundColor;
                  args[5] = backgroundAsset;
                  args[6] = bibleApp;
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
   public void f(UK writer, Object value) {
      FeaturedGroupSectionDto value_ = (FeaturedGroupSectionDto)value;
      // A null DTO fails here, before anything is written.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.b();
      writer.x("kind");
      this.kind.f(writer, value_.kind);
      writer.x("height");
      // writes the height, then the "foreground" name
      ValueDispatch.writeThenName(value_.height, this.doubleAdapter, writer, "foreground");
      this.foregroundAdapter.f(writer, value_.foreground);
      writer.x("destinationUrl");
      this.nullableStringAdapter.f(writer, value_.destinationUrl);
      writer.x("backgroundColor");
      this.backgroundColorAdapter.f(writer, value_.backgroundColor);
      writer.x("backgroundAsset");
      this.backgroundAssetAdapter.f(writer, value_.backgroundAsset);
      writer.x("bibleApp");
      this.bibleAppAdapter.f(writer, value_.bibleApp);
      writer.n();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(FeaturedGroupSectionDto)";
   }

   // lets checked reflection exceptions pass through unchanged
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
