/*
 * Zero-argument factory lambda that returns a new, empty MutableLiveData on each call. INSTANCE is
 * the one shared instance, built in the static block, and holds no state.
 */
package com.lansavio.mobile.posts.composer.destinationpicker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class DestinationPickerViewModel$shouldSubmitQuery$2 extends Lambda implements Function0 {
   public static final DestinationPickerViewModel$shouldSubmitQuery$2 INSTANCE;

   public DestinationPickerViewModel$shouldSubmitQuery$2() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new MutableLiveData();
   }

   static {
      INSTANCE = new DestinationPickerViewModel$shouldSubmitQuery$2();
   }
}
