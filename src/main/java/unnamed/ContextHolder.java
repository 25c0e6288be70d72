/*
 * A NavController built from a Context, adding no behavior of its own.
 */
package unnamed;
import androidx.navigation.NavController;

import android.content.Context;

public class ContextHolder extends NavController {
    public ContextHolder(Context context) {
        super(context);
    }
}
