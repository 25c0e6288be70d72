package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.kn0;

/**
 * Adapter for ExternalMediaDto with a required url and optional height and width; the mask records
 * which optional properties were present.
 */
public final class ExternalMediaDtoJsonAdapter extends DK {
   /**
    * Filled on the first use of the defaults path; concurrent first calls only repeat the lookup
    * and store the same constructor.
    */
   public volatile Constructor constructorRef;
   public final NK options;
   public final DK stringAdapter;
   public final DK longAdapter;

   public ExternalMediaDtoJsonAdapter(UT moshi) {
      super();
      this.options = NK.a("url", "height", "width");
      this.stringAdapter = moshi.d(String.class, Zu.a, "url");
      this.longAdapter = moshi.d(Long.class, Zu.a, "height");
   }

   @Override
   public Object a(PK reader) {
      reader.b();
      // Starts with all bits set. Reading height clears bit 1 (value 2) and reading width clears
      // bit 2 (value 4), matching their parameter positions.
      int mask = -1;
      String url = null;
      Long height = null;
      Long width = null;

      while(reader.A()) {
         // Case numbers follow the order of names given to the options in the constructor.
         switch(reader.m0(this.options)) {
         case -1:
            reader.r0();
            reader.s0();
            break;
         case 0:
            url = (String)this.stringAdapter.a(reader);
            // A url that is present but read as null fails at once.
            if (url == null) {
               throw kn0.k("url", "url", reader);
            }
            break;
         case 1:
            height = (Long)this.longAdapter.a(reader);
            mask &= -3;
            break;
         case 2:
            width = (Long)this.longAdapter.a(reader);
            mask &= -5;
         }
      }

      reader.s();
      ExternalMediaDto result;
      // every defaulted property was read; otherwise the defaults constructor fills in the missing ones
      if (mask == -7) {
         if (url == null) {
            throw kn0.e("url", "url", reader);
         } else {
            return new ExternalMediaDto(url, height, width);
         }
      } else {
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            try {
               Class dtoClass = ExternalMediaDto.class;
               Class[] parameterTypes = new Class[]{String.class, Long.class, Long.class, Integer.TYPE, kn0.a_4};
               constructor = dtoClass.getDeclaredConstructor(parameterTypes);
            } catch (Throwable e) {
               throw rethrow(e);
            }

            this.constructorRef = constructor;
         }

         // The two trailing slots hold the mask and a null for the last parameter type, in the
         // same order as parameterTypes.
         Object[] args = new Object[5];
         // url has no default, so it is still required on this path.
         if (url == null) {
            throw kn0.e("url", "url", reader);
         } else {
            args[0] = url;
            args[1] = height;
            args[2] = width;
            args[3] = mask;
            args[4] = null;

            try {
               Object instance = constructor.newInstance(args);
               result = (ExternalMediaDto)instance;
            } catch (Throwable e) {
               throw rethrow(e);
            }

            return result;
         }
      }
   }

   @Override
   public void f(UK writer, Object value) {
      ExternalMediaDto value_ = (ExternalMediaDto)value;
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.b();
      writer.x("url");
      this.stringAdapter.f(writer, value_.url);
      writer.x("height");
      this.longAdapter.f(writer, value_.height);
      writer.x("width");
      this.longAdapter.f(writer, value_.width);
      writer.n();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ExternalMediaDto)";
   }

   // lets checked reflection exceptions pass through unchanged
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
