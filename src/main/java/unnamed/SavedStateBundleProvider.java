/*
 * Saved-state provider for an activity that always saves an empty Bundle. Saving only checks that
 * the activity's delegate is non-null, throwing NullPointerException if it is not.
 */
package unnamed;
import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Objects;

public class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final AppCompatActivity owner;

    public SavedStateBundleProvider(AppCompatActivity activityHost) {
        this.owner = activityHost;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        Objects.requireNonNull(this.owner.getDelegate());
        return bundle;
    }
}
