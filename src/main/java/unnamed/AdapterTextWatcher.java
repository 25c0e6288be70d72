/*
 * Reacts to text edits for one of two owners, picked by the constructor that ran: mode 0 serves a
 * DropdownEndIconDelegate after each change, and mode 1 serves a ToggleIconDelegate before each
 * change. Each callback does nothing in the other mode.
 */
package unnamed;

import android.text.Editable;
import android.widget.AutoCompleteTextView;

public class AdapterTextWatcher extends SimpleTextWatcher {

    public final int mode;
    public final Object owner;

    public AdapterTextWatcher(DropdownEndIconDelegate delegate) {
        super();
        this.mode = 0;
        this.owner = delegate;
    }

    public AdapterTextWatcher(ToggleIconDelegate delegate) {
        super();
        this.mode = 1;
        this.owner = delegate;
    }

   @Override
   public void afterTextChanged(Editable editable) {
      switch(this.mode) {
      case 0:
         AutoCompleteTextView view = DropdownEndIconDelegate.toAutoCompleteTextView(((EndIconDelegate)(DropdownEndIconDelegate)this.owner).layout.editText);
         // The dropdown is dismissed only when touch exploration is on, the field is editable and
         // the icon view lacks focus. The runnable below is posted on every change either way.
         if(((DropdownEndIconDelegate)this.owner).accessibilityManager.isTouchExplorationEnabled() && DropdownEndIconDelegate.isEditable(view) && !((DropdownEndIconDelegate)this.owner).iconView.hasFocus()) {
            view.dismissDropDown();
         }

         view.post(new DropdownPostRunnable(this, view));
      default:
      }
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      switch(this.mode) {
      case 1:
         ToggleIconDelegate delegate = (ToggleIconDelegate)this.owner;
         // The checked state is set to the opposite of the delegate's transformed state, read
         // before the text changes.
         delegate.checkableView.setChecked(!ToggleIconDelegate.isTransformed(delegate));
      default:
      }
   }

}
