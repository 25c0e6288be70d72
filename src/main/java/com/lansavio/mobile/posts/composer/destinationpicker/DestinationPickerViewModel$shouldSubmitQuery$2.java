package com.lansavio.mobile.posts.composer.destinationpicker;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ObservableValue;

/**
 * Factory used by the lazy. Each invoke builds a new, empty ObservableValue, so it is called only
 * once per view model.
 */
public final class DestinationPickerViewModel$shouldSubmitQuery$2 extends Lambda implements Function0 {
   public static final DestinationPickerViewModel$shouldSubmitQuery$2 INSTANCE;

   public DestinationPickerViewModel$shouldSubmitQuery$2() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new ObservableValue();
   }

   static {
      INSTANCE = new DestinationPickerViewModel$shouldSubmitQuery$2();
   }
}
