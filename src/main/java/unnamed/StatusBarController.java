/*
 * Switches the window's status bar between light and default icon styles.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarController extends SystemUiController {

    public StatusBarController(Window window, View decorView) {
        super(window, decorView);
    }

    @Override
    public void setLightStatusBar(boolean darkIcons) {
        if (darkIcons) {
            // The light status bar flag only takes effect when the bar is not translucent and the
            // window draws system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            removeSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
