package unnamed;

import android.widget.AutoCompleteTextView;

/** Stands for the runnable Material posts when a field stops being a dropdown: takes the dropdown's text watcher off the field. */
public class DropdownEditTextCleanup implements Runnable {
    public final DropdownEndIconListener owner;
    public final AutoCompleteTextView view;

    public DropdownEditTextCleanup(DropdownEndIconListener owner, AutoCompleteTextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        if (owner.delegate.textWatcher != null) {
            view.removeTextChangedListener(owner.delegate.textWatcher);
        }
    }
}
