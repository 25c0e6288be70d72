package unnamed;

import androidx.lifecycle.LiveData;

public class ObservableValue extends LiveData {
   public ObservableValue(Object value) {
      super(value);
   }

   public ObservableValue() {
   }

   /**
    * LiveData increments its version and stores the value before dispatching, so dispatch sees both.
    */
   public void setValue(Object value) {
      super.setValue(value);
   }
}
