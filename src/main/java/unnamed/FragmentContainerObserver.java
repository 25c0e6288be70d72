/*
 * Lifecycle listener that, once the view of one chosen fragment is created, unregisters itself
 * from the host dispatcher and has the FragmentStateAdapter place that view into a given
 * FrameLayout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FragmentContainerObserver extends FragmentLifecycleListener {
   public final FragmentStateAdapter adapter;
   public final BaseFragment fragment;
   public final FrameLayout container;

   public FragmentContainerObserver(FragmentStateAdapter adapter, BaseFragment fragment, FrameLayout container) {
      this.adapter = adapter;
      this.fragment = fragment;
      this.container = container;
   }

   @Override
   public void onFragmentViewCreated(FragmentHost host, BaseFragment fragment, View view, Bundle savedInstanceState) {
      // View-created events for any other fragment are ignored.
      if (fragment == this.fragment) {
         LifecycleCallbackDispatcher dispatcher = host.dispatcher;
         // This callback fires once, so it removes itself first
         synchronized (dispatcher.callbacks) {
            int size = dispatcher.callbacks.size();
            // Records are matched by identity and only the first match is removed before the loop
            // stops, since indexes shift after removal; if no record matches the list is unchanged
            // and the view is still added.
            for (int i = 0; i < size; i++) {
               if (((CallbackRecord) dispatcher.callbacks.get(i)).callback == this) {
                  dispatcher.callbacks.remove(i);
                  break;
               }
            }
         }
         // Runs after the synchronized block, so the callback lock is not held while the view is
         // attached.
         this.adapter.addViewToContainer(view, this.container);
      }
   }
}
