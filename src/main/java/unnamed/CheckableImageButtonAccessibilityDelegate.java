/*
 * Reports a CheckableImageButton's checkable and checked state to accessibility services. Each
 * override first lets the base delegate fill in the default data, then adds the state read from
 * the wrapped button at that moment.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;

public class CheckableImageButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final CheckableImageButton button;

   public CheckableImageButtonAccessibilityDelegate(CheckableImageButton snackbarMessageView) {
      this.button = snackbarMessageView;
   }

   @Override
   public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
      super.onInitializeAccessibilityEvent(view, accessibilityEvent);
      // Events carry only the checked flag, while the node info below also says whether the button
      // can be checked at all.
      accessibilityEvent.setChecked(this.button.isChecked());
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
      super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
      accessibilityNodeInfoCompat.setCheckable(this.button.isCheckable());
      accessibilityNodeInfoCompat.setChecked(this.button.isChecked());
   }
}
