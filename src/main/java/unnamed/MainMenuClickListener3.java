package unnamed;

import android.view.View;

import com.lansavio.mobile.mainmenu.MainMenuFragment;

/**
 * Clicks on the main menu's feedback, groups, directory and notes buttons; each navigates by the
 * button's id.
 */
public final class MainMenuClickListener3 implements View.OnClickListener {
    public final MainMenuFragment fragment;
    public final int handlerIndex;

    public MainMenuClickListener3(MainMenuFragment fragment, int handlerIndex) {
        this.fragment = fragment;
        this.handlerIndex = handlerIndex;
    }

    @Override
    public void onClick(View view) {
        MainMenuFragment.navigateFromButton(fragment, view);
    }
}
