package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Stands for the runnable WindowInsetsControllerCompat posts to show the soft keyboard for a focused view. */
public class FocusRunnable implements Runnable {
    public final SystemUiController controller;
    public final View view;

    public FocusRunnable(SystemUiController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
