package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.lansavio.mobile.R;
import com.lansavio.mobile.mainmenu.MainMenuFragment;

/**
 * Clicks on the main menu's ban-appeal button (index 0) and on its calendar, tasks and settings
 * buttons (the other indexes, which navigate by the button's id).
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainMenuFragment fragment;
    public final int handlerIndex;

    public MainMenuClickListener(MainMenuFragment fragment, int handlerIndex) {
        this.fragment = fragment;
        this.handlerIndex = handlerIndex;
    }

    @Override
    public void onClick(View view) {
        if (handlerIndex == 0) {
            NavHostFragment.findNavController(fragment).navigate(R.id.to_ban_appeal);
        } else {
            MainMenuFragment.navigateFromButton(fragment, view);
        }
    }
}
