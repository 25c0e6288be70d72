/*
 * Packs one of several unrelated UI, database and media jobs into a single Runnable type that can
 * be posted. Each constructor records a kind code that matches its target's type. run switches on
 * that code and casts the target back to the matching type. Kind 11, and any code without its own
 * case, falls through to the default branch.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.SupportMenuInflater;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.mobile.infrastructure.view.SegmentedLayout;
import com.lansavio.mobile.sermons.playback.SermonPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchRunnable2 implements Runnable {
   /**
    * Picks the branch in run. It must agree with the runtime type of target, or the cast there
    * throws ClassCastException.
    */
   public final int kind;
   public final Object target;

   public DispatchRunnable2(QueryInterceptorDatabase target) {
      this.kind = 3;
      this.target = target;
   }

   public DispatchRunnable2(PendingCallback target) {
      this.kind = 4;
      this.target = target;
   }

   public DispatchRunnable2(ListenerRegistration target) {
      this.kind = 9;
      this.target = target;
   }

   public DispatchRunnable2(MediaCodec target) {
      this.kind = 10;
      this.target = target;
   }

   public DispatchRunnable2(Button target) {
      this.kind = 7;
      this.target = target;
   }

   public DispatchRunnable2(ProvidedMenuToolbar target) {
      this.kind = 0;
      this.target = target;
   }

   public DispatchRunnable2(ActivityFeedFragment target) {
      this.kind = 5;
      this.target = target;
   }

   public DispatchRunnable2(SegmentedLayout target) {
      this.kind = 6;
      this.target = target;
   }

   public DispatchRunnable2(SermonPlayerActivity target) {
      this.kind = 8;
      this.target = target;
   }

   public DispatchRunnable2(MetadataHolder target) {
      this.kind = 11;
      this.target = target;
   }

   public final void run() {
      switch (this.kind) {
         case 0: {
            // Removes the items added by menu providers, then lets the providers rebuild them
            ProvidedMenuToolbar toolbar = (ProvidedMenuToolbar)this.target;
            // Items recorded on the previous pass are removed first, so the providers do not add
            // duplicates.
            for (MenuItem item : (ArrayList<MenuItem>)toolbar.mProvidedMenuItems) {
               Menu menu = toolbar.getMenu();
               menu.removeItem(item.getItemId());
            }
            // Taking a snapshot before and after the providers run lets removeAll leave only the
            // items they just added.
            ArrayList previousItems = toolbar.getCurrentMenuItems();
            MenuHostHelper menuHostHelper = toolbar.mMenuHostHelper;
            Menu menu = toolbar.getMenu();
            SupportMenuInflater inflater = new SupportMenuInflater(toolbar.getContext());
            for (MenuProvider provider : (CopyOnWriteArrayList<MenuProvider>)menuHostHelper.mMenuProviders) {
               provider.onCreateMenu(menu, inflater);
            }
            ArrayList currentItems = toolbar.getCurrentMenuItems();
            currentItems.removeAll(previousItems);
            // Saved so the next run can remove exactly these items.
            toolbar.mProvidedMenuItems = currentItems;
            break;
         }
         case 1:
            ((EmojiFontLoader)this.target).dispatchLoad();
            break;
         case 2: {
            SyncRequest request = (SyncRequest)this.target;
            // Takes the request lock and then the tracker lock. Under both, every trigger state is
            // cleared and a sync is flagged as needed.
            synchronized (request) {
               request.initialized = false;
               TriggerStateTracker tracker = request.tracker;
               synchronized (tracker) {
                  Arrays.fill(tracker.triggerStates, false);
                  tracker.needsSync = true;
               }
            }
            break;
         }
         // Tells the query callback that a transaction succeeded, with an empty argument list.
         case 3:
            ((QueryInterceptorDatabase)this.target).queryCallback.onQuery("TRANSACTION SUCCESSFUL", Collections.emptyList());
            break;
         case 4: {
            PendingCallback callback = (PendingCallback)this.target;
            // Forwards the stored SQL and its bind arguments to the callback.
            callback.queryCallback.onQuery(callback.sql, callback.bindArgs);
            break;
         }
         case 5:
            ((ActivityFeedFragment)this.target).getViewModel().loadMorePending = false;
            break;
         case 6: {
            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> scrollCallback = ((SegmentedLayout)this.target).getListener();
            // With no listener set, this does nothing.
            if (scrollCallback != null) {
               scrollCallback.invoke(0);
            }
            break;
         }
         // Alpha is set to zero before the button becomes visible, so it takes part in layout
         // without being seen.
         case 7: {
            Button button = (Button)this.target;
            button.setAlpha(0.0F);
            button.setVisibility(View.VISIBLE);
            break;
         }
         case 8:
            ((SermonPlayerActivity)this.target).getViewModel().uiHidden = true;
            break;
         case 9: {
            ListenerRegistration registration = (ListenerRegistration)this.target;
            // The removed flag makes repeat runs do nothing: neither removeListener nor the
            // registry is touched a second time.
            if (!registration.removed) {
               ListenerOwner owner = registration.owner;
               // A null owner skips only the listener removal. The registration is still dropped
               // from the registry and marked removed.
               if (owner != null) {
                  owner.removeListener(registration.listener);
               }
               registration.registry.registrations.remove(registration);
               registration.removed = true;
            }
            break;
         }
         // MediaCodec.start throws IllegalStateException if the codec is not in a configured
         // state.
         case 10:
            ((MediaCodec)this.target).start();
            break;
         // Kind 11 and any unmatched code land here, so all of them are cast to MetadataHolder.
         default:
            ((MetadataHolder)this.target).refresh();
      }

   }
}
