package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Objects;

public class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final ActivityHost owner;

    public SavedStateBundleProvider(ActivityHost activityHost) {
        this.owner = activityHost;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // Throws NullPointerException when the owner has no delegate. Otherwise the bundle is
        // always returned empty.
        Objects.requireNonNull(this.owner.getDelegate());
        return bundle;
    }
}
