/*
 * Limits a Material date picker to dates no earlier than the current local day, and is a
 * Parcelable with no state so the picker can save and restore it.
 */
package com.lansavio.mobile.infrastructure.date;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.ZonedDateTime;
import java.util.TimeZone;

import com.google.android.material.datepicker.CalendarConstraints.DateValidator;
import kotlin.jvm.internal.Intrinsics;

public final class FutureDateValidator implements DateValidator {
   public static final Parcelable.Creator<FutureDateValidator> CREATOR;

   // The picker passes local dates; shift them to UTC before comparing.
   @Override
   public boolean isValid(long date) {
      // The cutoff is the current instant minus 24 hours, not the start of today. Example: at
      // 15:00 local, today's local midnight falls inside that window and passes, while yesterday's
      // midnight falls before it and fails.
      long todayInMillis = ZonedDateTime.now().minusDays(1L).toInstant().toEpochMilli();
      long utcMillis = date - (long)TimeZone.getDefault().getOffset(date);
      return utcMillis > todayInMillis;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // A placeholder int with no state behind it; createFromParcel reads it back so reads and
      // writes stay aligned.
      out.writeInt(1);
   }

   static {
      Parcelable.Creator creator = new Parcelable.Creator() {
         @Override
         public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return new FutureDateValidator();
         }

         @Override
         public Object[] newArray(int size) {
            return new FutureDateValidator[size];
         }
      };
      CREATOR = (Parcelable.Creator)creator;
   }
}
