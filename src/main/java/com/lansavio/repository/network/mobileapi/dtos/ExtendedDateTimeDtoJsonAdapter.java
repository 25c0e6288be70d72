package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.kn0;

/**
 * Adapter for ExtendedDateTimeDto, which has one required property, display, so it needs no mask
 * and no defaults constructor.
 */
public final class ExtendedDateTimeDtoJsonAdapter extends DK {
   public final NK options;
   public final DK stringAdapter;

   public ExtendedDateTimeDtoJsonAdapter(UT moshi) {
      super();
      this.options = NK.a("display");
      this.stringAdapter = moshi.d(String.class, Zu.a, "display");
   }

   @Override
   public Object a(PK reader) {
      reader.b();
      String display = null;

      while(reader.A()) {
         switch(reader.m0(this.options)) {
         case -1:
            reader.r0();
            reader.s0();
            break;
         case 0:
            display = (String)this.stringAdapter.a(reader);
            // A display that is present but read as null fails at once.
            if (display == null) {
               throw kn0.k("display", "display", reader);
            }
         }
      }

      reader.s();
      // A missing display fails only after the whole object has been read.
      if (display == null) {
         throw kn0.e("display", "display", reader);
      } else {
         return new ExtendedDateTimeDto(display);
      }
   }

   @Override
   public void f(UK writer, Object value) {
      ExtendedDateTimeDto value_ = (ExtendedDateTimeDto)value;
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.b();
      writer.x("display");
      this.stringAdapter.f(writer, value_.display);
      writer.n();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ExtendedDateTimeDto)";
   }
}
