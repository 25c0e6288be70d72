package unnamed;

import android.os.Bundle;

public interface MediaResultCallback {
   /**
    * Receives the controller together with the argument Bundle for the message.
    */
   void onMessage(NavController controller, Hasher hasher, Bundle arguments);
}
