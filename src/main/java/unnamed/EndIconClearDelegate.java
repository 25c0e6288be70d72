/*
 * On clear, calls v, t and s on the text input layout, each with null, in that order.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClearDelegate extends EndIconBehavior {
    public EndIconClearDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void clear() {
        this.textInputLayout.v(null);
        this.textInputLayout.t(null);
        this.textInputLayout.s(null);
    }
}
