/*
 * Tears down the dropdown wiring on a text field's AutoCompleteTextView when the end icon changes
 * away from mode 3. It posts a cleanup runnable and clears the touch and dismiss listeners.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class DropdownEndIconListener implements TextInputLayout.OnEndIconChangedListener {

    public final DropdownEndIconDelegate delegate;

    public DropdownEndIconListener(DropdownEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.OnEndIconChangedListener
    public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) textInputLayout.getEditText();
        // Nothing happens when there is no edit text or when the previous mode was anything other
        // than 3.
        if (autoCompleteTextView != null && previousIcon == 3) {
            autoCompleteTextView.post(new DropdownEditTextCleanup(this, autoCompleteTextView));
            // The focus listener is cleared only if it is still the delegate's own. A focus
            // listener installed by other code stays in place.
            if (autoCompleteTextView.getOnFocusChangeListener() == delegate.onFocusChangeListener) {
                autoCompleteTextView.setOnFocusChangeListener(null);
            }
            autoCompleteTextView.setOnTouchListener(null);
            autoCompleteTextView.setOnDismissListener(null);
        }
    }
}
