/*
 * Sets up the activity's AppCompat delegate once its context becomes available. The view factory
 * is installed first, and then onCreate receives the state that was saved under the appcompat key.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class AppCompatInitializer implements OnContextAvailableListener {
    public final AppCompatActivity mOwner;

    public AppCompatInitializer(AppCompatActivity activity) {
        this.mOwner = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
      AppCompatDelegate delegate = mOwner.getDelegate();
      delegate.installViewFactory();
      // consumeRestoredStateForKey returns null when nothing was saved, and it drops the bundle
      // after it is read.
      delegate.onCreate(mOwner.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
    }
}
