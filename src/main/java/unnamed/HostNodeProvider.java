/*
 * Adapts an AccessibilityNodeProviderCompat to the platform AccessibilityNodeProvider so the
 * framework can query the compat host, forwarding node creation and actions to it.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;
import java.util.Objects;

public abstract class HostNodeProvider extends AccessibilityNodeProvider {
   public final AccessibilityNodeProviderCompat host;

   public HostNodeProvider(AccessibilityNodeProviderCompat host) {
      this.host = host;
   }

   @Override
   public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      AccessibilityNodeInfoCompat holder = this.host.createAccessibilityNodeInfo(virtualViewId);
      // A null compat node becomes a null platform node, so a virtual id the host has no node for
      // does not throw; otherwise unwrap yields the platform node inside the wrapper.
      return holder == null ? null : holder.unwrap();
   }

   @Override
   public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
      Objects.requireNonNull(this.host);
      return null;
   }

   @Override
   public boolean performAction(int virtualViewId, int action, Bundle args) {
      // The host's result is returned unchanged, so the host decides whether the action was
      // handled.
      return this.host.performAction(virtualViewId, action, args);
   }
}
