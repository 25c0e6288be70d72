package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public class CheckableImageButtonAccessibilityDelegate extends AccessibilityDelegate {
   public final CheckableImageButton button;

   public CheckableImageButtonAccessibilityDelegate(CheckableImageButton snackbarMessageView) {
      this.button = snackbarMessageView;
   }

   /**
    * Calls the wrapped delegate first, then overwrites the checked state with the button's current
    * state.
    */
   @Override
   public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
      originalDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
      accessibilityEvent.setChecked(this.button.isChecked());
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View view, NodeInfo accessibilityNodeInfoCompat) {
      originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.info);
      accessibilityNodeInfoCompat.info.setCheckable(this.button.d);
      accessibilityNodeInfoCompat.info.setChecked(this.button.isChecked());
   }
}
