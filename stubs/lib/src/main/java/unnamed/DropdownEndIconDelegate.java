package unnamed;

import android.text.TextWatcher;
import android.view.View;

/** Stands for Material's package-private DropdownMenuEndIconDelegate as its end-icon listener sees it: the focus listener and text watcher it put on the field. */
public class DropdownEndIconDelegate {
    public View.OnFocusChangeListener onFocusChangeListener;
    public TextWatcher textWatcher;
}
