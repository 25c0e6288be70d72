package unnamed;

import android.content.Context;

public class AppCompatInitializer implements ContextInitializer {
    public final ActivityHost mOwner;

    public AppCompatInitializer(ActivityHost activity) {
        this.mOwner = activity;
    }

    @Override
    public void initialize(Context context) {
      ActivityDelegate delegate = mOwner.getDelegate();
      // The view factory is installed before onCreate. Consuming the saved state under
      // "androidx:appcompat" hands it over only once.
      delegate.installViewFactory();
      delegate.onCreate(mOwner.savedStateRegistryController.registry.consumeRestoredStateForKey("androidx:appcompat"));
    }
}
