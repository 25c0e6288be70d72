/*
 * Bundles many unrelated single-method callbacks into one class. Each constructor records a kind
 * number and a target object, and each interface method casts the target to the type it needs.
 * Only onRefresh and then branch on kind. Every other method assumes the instance was built with
 * its matching constructor, and its cast throws ClassCastException unless the target also has that
 * type. The callbacks cover bottom navigation, app-update success, swipe refresh, preference
 * clicks, a database step, tab titles, returning caption buffers, breadcrumb registration and task
 * continuation.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.navigation.ui.NavigationUI;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansavio.mobile.infrastructure.activities.AuthenticatedActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment;
import com.lansavio.mobile.messages.conversationlist.ConversationListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.Objects;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CompositeCallback implements NavigationBarView.OnItemSelectedListener, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, Preference.OnPreferenceClickListener, SynchronizationGuard.CriticalSection, TabLayoutMediator.TabConfigurationStrategy, StoreFunction, BufferOwner, BreadcrumbSource, Continuation {
  // Selects which callback behaviour this instance performs; set by the constructor used.
  public final int kind;
  /**
   * Object supplied by the constructor; its runtime type must match what the invoked callback
   * casts it to.
   */
  public final Object target;

  public CompositeCallback(TaskCompletionSource target) {
    this.kind = 13;
    this.target = target;
  }

  public CompositeCallback(CallbackTarget target) {
    this.kind = 9;
    this.target = target;
  }

  public CompositeCallback(Function0 target) {
    this.kind = 3;
    this.target = target;
  }

  public CompositeCallback(CaptionDecoder target) {
    this.kind = 10;
    this.target = target;
  }

  public CompositeCallback(TaskHandler target) {
    this.kind = 12;
    this.target = target;
  }

  public CompositeCallback(AuthenticatedActivity target) {
    this.kind = 1;
    this.target = target;
  }

  public CompositeCallback(BaseWebFragment target) {
    this.kind = 2;
    this.target = target;
  }

  public CompositeCallback(ConversationRecipientsFragment target) {
    this.kind = 4;
    this.target = target;
  }

  public CompositeCallback(ConversationListFragment target) {
    this.kind = 5;
    this.target = target;
  }

  public CompositeCallback(StateTracker target) {
    this.kind = 11;
    this.target = target;
  }

  public CompositeCallback(String target) {
    this.kind = 8;
    this.target = target;
  }

  public CompositeCallback(NavController target) {
    this.kind = 0;
    this.target = target;
  }

  public CompositeCallback(ExecutorBundle target) {
    this.kind = 7;
    this.target = target;
  }

  public CompositeCallback(String[] target) {
    this.kind = 6;
    this.target = target;
  }

  /**
   * Used with the String constructor (kind 8): runs that SQL statement on the given database, then
   * runs a purge, and returns null.
   */
  @Override
  public Object apply(Object object) {
    String statement = (String)this.target;
    SQLiteDatabase database = (SQLiteDatabase)object;
    database.compileStatement(statement).execute();
    // The purge runs after the caller's statement, so rows it just raised to 16 or more attempts
    // are also deleted.
    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
    return null;
  }

  /**
   * Used with the AuthenticatedActivity constructor (kind 1). It finishes an app update only when
   * the reported install status equals 11; any other status is ignored.
   */
  @Override
  public void onSuccess(Object paramObject) {
    AuthenticatedActivity activity = (AuthenticatedActivity)this.target;
    AppUpdateInfo state = (AppUpdateInfo)paramObject;
    if (state.installStatus() == 11) {
      activity.getAppUpdateManager().completeUpdate();
    }
  }

  /**
   * Used with the Function0 constructor (kind 3): runs the action and returns true so the click
   * counts as handled.
   */
  @Override
  public boolean onPreferenceClick(Preference paramPreference) {
    Function0 action = (Function0)this.target;
    action.invoke();
    return true;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem paramMenuItem) {
    // Used with the NavController constructor (kind 0); the navigation helper's boolean result
    // decides whether the bar treats the item as selected.
    return NavigationUI.onNavDestinationSelected(paramMenuItem, (NavController)this.target);
  }

  /**
   * Used with the CaptionDecoder constructor (kind 10). It resets the buffer's flags and subtitle
   * before putting it back in the decoder's pool of available output buffers, so a reused buffer
   * carries no stale caption.
   */
  @Override
  public void onAttach(ReleasableBuffer paramBuffer) {
    CaptionDecoder decoder = (CaptionDecoder)this.target;
    CaptionOutputBuffer buffer = (CaptionOutputBuffer)paramBuffer;
    buffer.flags = 0;
    ((SubtitleBuffer)buffer).subtitle = null;
    decoder.availableOutputBuffers.add(buffer);
  }

  /**
   * Used with the String[] constructor (kind 6). The tab at position n gets tabTitles[n], so the
   * array needs an entry for every tab, or ArrayIndexOutOfBoundsException is thrown.
   */
  @Override
  public void onConfigureTab(TabLayout.Tab paramd, int paramInt) {
    String[] tabTitles = (String[])this.target;
    paramd.setText(tabTitles[paramInt]);
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler update) {
    // Recording and forwarding happen under the tracker's lock, so the pending list and the
    // delegate see updates in the same order. Every update is forwarded, and it is also queued
    // only while the delegate is a DisabledBreadcrumbSource.
    StateTracker tracker = (StateTracker)this.target;
    synchronized (tracker) {
      if (tracker.delegate instanceof DisabledBreadcrumbSource) {
        tracker.pendingUpdates.add(update);
      }
      tracker.delegate.registerBreadcrumbHandler(update);
    }
  }

  /**
   * Chooses by kind: 2 reloads the web view, 4 refetches recipients, and any other kind, meant for
   * 5, refreshes the conversation list.
   */
  @Override
  public void onRefresh() {
    switch (this.kind) {
      case 2: {
        BaseWebFragment fragment = (BaseWebFragment)this.target;
        WebView webView = fragment.getWebView();
        // The fragment may have no web view, for example before its view exists; then the refresh
        // gesture does nothing here.
        if (webView != null) {
          webView.reload();
        }
        return;
      }
      case 4: {
        ConversationRecipientsFragment fragment = (ConversationRecipientsFragment)this.target;
        // The fetch runs as a coroutine in the fragment's lifecycle scope, so it is cancelled when
        // that lifecycle is destroyed and onRefresh itself returns at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> fragment.getViewModel().fetchRecipients((kotlin.coroutines.Continuation) continuation));
        return;
      }
      default: {
        ConversationListFragment fragment = (ConversationListFragment)this.target;
        // The fragment's own refresh reloads the list from the first page in its view lifecycle.
        fragment.refresh();
        return;
      }
    }
  }

  /**
   * Used with the ExecutorBundle constructor (kind 7): asks the scheduler to schedule each context
   * the store reports as active, with the same fixed arguments, and returns null.
   */
  @Override
  public Object execute() {
    ExecutorBundle bundle = (ExecutorBundle)this.target;
    for (TransportContext context : bundle.store.loadActiveContexts()) {
      bundle.scheduler.schedule(context, 1, false);
    }
    return null;
  }

  /**
   * Kind 12 passes the task to the handler and returns its value. Any other kind, meant for 13,
   * copies the task's outcome into the completion source and returns null.
   */
  @Override
  public Object then(Task paramTask) {
    switch (this.kind) {
      case 12:
        return ((TaskHandler)this.target).h(paramTask);
      default: {
        TaskCompletionSource source = (TaskCompletionSource)this.target;
        // A success forwards the result, which may be null. A failure forwards the exception so
        // the source fails the same way.
        if (paramTask.isSuccessful()) {
          source.setResult(paramTask.getResult());
        } else {
          Exception exception = paramTask.getException();
          // If an unsuccessful task reports no exception, this throws NullPointerException and the
          // source is never completed.
          Objects.requireNonNull(exception);
          source.setException(exception);
        }
        return null;
      }
    }
  }
}
