package unnamed;

import androidx.lifecycle.LiveData;

public class ObservableValue extends LiveData {
   public ObservableValue(Object value) {
      super(value);
   }

   public ObservableValue() {
   }

   /**
    * The counter is incremented and the value stored before c(null) runs, so dispatch sees both.
    */
   public void setValue(Object value) {
      LiveData.a("setValue");
      ++this.b_3;
      this.b_2 = value;
      this.c(null);
   }
}
