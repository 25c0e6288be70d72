package unnamed;

import android.view.Menu;
import android.view.MenuInflater;

/** Stands for androidx.core.view.MenuProvider (not in the androidx core on the classpath). */
public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);
}
