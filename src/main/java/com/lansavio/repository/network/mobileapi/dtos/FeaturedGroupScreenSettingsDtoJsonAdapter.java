package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.kn0;
import unnamed.nm0;

/**
 * Adapter for FeaturedGroupScreenSettingsDto: mode is required, while logoSize, layout, rowStyle
 * and sections are optional and tracked in the mask.
 */
public final class FeaturedGroupScreenSettingsDtoJsonAdapter extends DK {
   /**
    * Stored after the first lookup; concurrent first calls may each look it up, with the same
    * result.
    */
   public volatile Constructor constructorRef;
   public final NK options;
   public final DK mode;
   public final DK nullableDoubleAdapter;
   public final DK layoutAdapter;
   public final DK rowStyleAdapter;
   public final DK sectionsAdapter;

   public FeaturedGroupScreenSettingsDtoJsonAdapter(UT moshi) {
      super();
      this.options = NK.a("mode", "logoSize", "layout", "rowStyle", "sections");
      this.mode = moshi.d(FeaturedGroupScreenSettingsMode.class, Zu.a, "mode");
      this.nullableDoubleAdapter = moshi.d(Double.class, Zu.a, "logoSize");
      this.layoutAdapter = moshi.d(FeaturedGroupScreenSettingsLayout.class, Zu.a, "layout");
      this.rowStyleAdapter = moshi.d(FeaturedGroupScreenSettingsRowStyle.class, Zu.a, "rowStyle");
      this.sectionsAdapter = moshi.d(nm0.e(List.class, FeaturedGroupSectionDto.class), Zu.a, "sections");
   }

   @Override
   public Object a(PK reader) {
      reader.b();
      // Bits 1 to 4 (values 2, 4, 8, 16) are cleared as logoSize, layout, rowStyle and sections
      // are read. mode is at position 0 and has no bit.
      int mask = -1;
      FeaturedGroupScreenSettingsMode mode = null;
      Double logoSize = null;
      FeaturedGroupScreenSettingsLayout layout = null;
      FeaturedGroupScreenSettingsRowStyle rowStyle = null;
      List sections = null;

      while(reader.A()) {
         // Case numbers follow the order of names passed to the options above.
         switch(reader.m0(this.options)) {
         case -1:
            reader.r0();
            reader.s0();
            break;
         case 0:
            mode = (FeaturedGroupScreenSettingsMode)this.mode.a(reader);
            // A mode that is present but read as null fails at once instead of at the missing
            // check.
            if (mode == null) {
               throw kn0.k("mode", "mode", reader);
            }
            break;
         case 1:
            logoSize = (Double)this.nullableDoubleAdapter.a(reader);
            mask &= -3;
            break;
         case 2:
            layout = (FeaturedGroupScreenSettingsLayout)this.layoutAdapter.a(reader);
            mask &= -5;
            break;
         case 3:
            rowStyle = (FeaturedGroupScreenSettingsRowStyle)this.rowStyleAdapter.a(reader);
            mask &= -9;
            break;
         case 4:
            sections = (List)this.sectionsAdapter.a(reader);
            mask &= -17;
         }
      }

      reader.s();
      FeaturedGroupScreenSettingsDto result;
      // every defaulted property was read; otherwise the defaults constructor fills in the missing ones
      if (mask == -31) {
         if (mode == null) {
            throw kn0.e("mode", "mode", reader);
         } else {
            return new FeaturedGroupScreenSettingsDto(mode, logoSize, layout, rowStyle, sections);
         }
      } else {
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            try {
               Class dtoClass = FeaturedGroupScreenSettingsDto.class;
               Class[] parameterTypes = new Class[]{FeaturedGroupScreenSettingsMode.class, Double.class, FeaturedGroupScreenSettingsLayout.class, FeaturedGroupScreenSettingsRowStyle.class, List.class, Integer.TYPE, kn0.a_4};
               constructor = dtoClass.getDeclaredConstructor(parameterTypes);
            } catch (Throwable e) {
               throw rethrow(e);
            }

            this.constructorRef = constructor;
         }

         // Seven slots: the five properties, then the mask and a null for the last parameter type.
         Object[] args = new Object[7];
         // mode has no default, so it is still required on this path.
         if (mode == null) {
            throw kn0.e("mode", "mode", reader);
         } else {
            args[0] = mode;
            args[1] = logoSize;
            args[2] = layout;
            args[3] = rowStyle;
            args[4] = sections;
            args[5] = mask;
            args[6] = null;

            try {
               Object instance = constructor.newInstance(args);
               result = (FeaturedGroupScreenSettingsDto)instance;
            } catch (Throwable e) {
               throw rethrow(e);
            }

            return result;
         }
      }
   }

   @Override
   public void f(UK writer, Object value) {
      // A null DTO fails here, before anything is written.
      FeaturedGroupScreenSettingsDto value_ = (FeaturedGroupScreenSettingsDto)value;
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.b();
      writer.x("mode");
      this.mode.f(writer, value_.mode);
      writer.x("logoSize");
      this.nullableDoubleAdapter.f(writer, value_.logoSize);
      writer.x("layout");
      this.layoutAdapter.f(writer, value_.layout);
      writer.x("rowStyle");
      this.rowStyleAdapter.f(writer, value_.rowStyle);
      writer.x("sections");
      this.sectionsAdapter.f(writer, value_.sections);
      writer.n();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(FeaturedGroupScreenSettingsDto)";
   }

   // lets checked reflection exceptions pass through unchanged
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
