/*
 * An abstract base for editor screens that connects a text input to mention suggestions and a save
 * menu. onViewCreated finds the views and builds a MentionComposer whose queries go to the
 * subclass's onMentionQuery. Suggestion picks go back through the composer and then to
 * onMentionInserted, and the subclass supplies the view model whose LiveData drives the list. The
 * text watcher is attached only between onResume and onPause. The navigation listener lives only
 * between onViewCreated and onDestroyView, which also clears the view references.
 */
package com.lansavio.mobile.infrastructure.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;

import unnamed.AliasSuggestionAdapter;
import androidx.fragment.app.Fragment;
import unnamed.DispatchingClickListener;
import unnamed.EditorTextWatcher;
import unnamed.EncodedValue;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import com.lansavio.mobile.infrastructure.mention.MentionViewModel;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import unnamed.ObserverDispatcher;
import androidx.navigation.NavController.OnDestinationChangedListener;
import kotlin.Unit;
import unnamed.ValueObserverAdapter;
import unnamed.WeakReferenceDelegate;
import androidx.core.view.WindowInsetsControllerCompat;

/** Base fragment for shared editor behavior (save menu, mentions). */
public abstract class EditorFragment extends Fragment implements OnDestinationChangedListener {

  public EditText inputEditText;

  public View mentionTouchInterceptor;

  public RecyclerView mentionChoicesList;

  public AliasSuggestionAdapter mentionAdapter;

  public MentionComposer mentionComposer;

  /**
   * The navigation destination id of this screen, compared in onDestinationChanged to tell whether
   * this screen is the current one.
   */
  public final int destinationId;
  /**
   * Created once per fragment, attached in onResume and detached in onPause, so it is never
   * registered while the fragment is paused.
   */
  public final EditorTextWatcher mentionTextWatcher;
  /**
   * Holds the menu stored by onCreateOptionsMenu, which getMenu reads back.
   */
  public final WeakReferenceDelegate menuDelegate;

  // Reference to the delegated "menu" property.
  public static final KProperty[] propertyRefs = {
          new MutablePropertyReference1Impl(EditorFragment.class, "menu", "getMenu()Landroid/view/Menu;", 0)};

  public EditorFragment(int layoutId, int destinationId) {
    super(layoutId);
    this.destinationId = destinationId;
    mentionTextWatcher = new EditorTextWatcher(this);
    menuDelegate = new WeakReferenceDelegate(null, 1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, the fragment's onCreateOptionsMenu would not be invoked.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    inflater.inflate(R.menu.menu_save, menu);
    // Stored right after inflation so getMenu returns this menu from then on.
    menuDelegate.setValue(this, propertyRefs[0], menu);

    MenuItem item = menu.findItem(R.id.action_edit_save);
    if (item != null) {
      // Save starts disabled; if findItem returns null, a menu without that item is left
      // untouched.
      item.setEnabled(false);
    }
  }

  @Override
  public void onDestroyView() {
    // Removes the listener added in onViewCreated; the view fields are then cleared so they do not
    // outlive the destroyed view.
    NavHostFragment.findNavController(this).removeOnDestinationChangedListener(this);
    inputEditText = null;
    mentionTouchInterceptor = null;
    mentionChoicesList = null;
    mentionComposer = null;
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    if (inputEditText != null) {
      inputEditText.removeTextChangedListener(mentionTextWatcher);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (inputEditText != null) {
      inputEditText.addTextChangedListener(mentionTextWatcher);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    NavHostFragment.findNavController(this).addOnDestinationChangedListener(this);

    inputEditText = view.findViewById(R.id.edit_input);
    mentionTouchInterceptor = view.findViewById(R.id.edit_mention_touch_interceptor);
    // The layout must contain this view; if the id is missing, this call throws
    // NullPointerException.
    mentionTouchInterceptor.setOnClickListener(new DispatchingClickListener(this));

    mentionChoicesList = view.findViewById(R.id.edit_mention_choices_list);
    final class MentionSelectedListener extends Lambda implements Function1 {
      MentionSelectedListener() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        EncodedValue mention = (EncodedValue) obj;
        Intrinsics.checkNotNullParameter(mention, "mention");
        MentionComposer composer = mentionComposer;
        if (composer != null) {
          composer.insertMention(mention);
        }
        EditorFragment.this.onMentionInserted();
        return Unit.INSTANCE;
      }
    }
    mentionAdapter = new AliasSuggestionAdapter(new MentionSelectedListener());
    if (mentionChoicesList != null) {
      mentionChoicesList.setAdapter(mentionAdapter);
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
    // Items are laid out starting from the bottom edge of the list.
    layoutManager.setStackFromEnd(true);
    if (mentionChoicesList != null) {
      mentionChoicesList.setLayoutManager(layoutManager);
    }

    if (inputEditText != null) {
      WindowInsetsControllerCompat insets = ViewUtilitiesKt.getWindowInsetsCompat(inputEditText);
      // Shows the soft keyboard as soon as the view is set up, when an insets controller is
      // available.
      if (insets != null) {
        // Type 8 is the IME (soft keyboard).
        insets.show(8);
      }
    }

    if (inputEditText != null) {
      MentionComposer composer = new MentionComposer(inputEditText);
      // Each query the composer reports is forwarded to onMentionQuery through this function
      // reference.
      composer.queryListener = new EditorFragment$setupMentionComposer$1$1$1(this);
      mentionComposer = composer;
    }

    // The observers are bound to the view lifecycle, so they stop with the view rather than with
    // the fragment.
    getEditorViewModel().getSuggestions().observe(
            this.getViewLifecycleOwner(),
            new ObserverDispatcher(this));
    getEditorViewModel().getSuggestionsVisible().observe(
            this.getViewLifecycleOwner(),
            new ValueObserverAdapter(this));
  }

  @Override
  public void onDestinationChanged(NavController controller, NavDestination destination, Bundle args) {
    Intrinsics.checkNotNullParameter(controller, "controller");
    Intrinsics.checkNotNullParameter(destination, "destination");
    Group bottomNavigationGroup = null;
    Activity activity = this.getActivity();
    if (activity == null){
      bottomNavigationGroup = null;
    }else {
      bottomNavigationGroup = activity.findViewById(R.id.group_bottom_navigation);
    }
    if (bottomNavigationGroup != null) {
      // Example: navigating to destinationId hides the group; any other id shows it, and the step
      // below also hides the keyboard.
      boolean isRootDestination = (destination.getId() == destinationId);
      bottomNavigationGroup.setVisibility(isRootDestination ? View.GONE : View.VISIBLE);
    }

    // Leaving this screen hides the keyboard, as long as the view still exists.
    if (destination.getId() != destinationId) {
      if (this.getView() != null) {
        WindowInsetsControllerCompat insets = ViewUtilitiesKt.getWindowInsetsCompat(getView());
        if (insets != null) {
          insets.hide(8);
        }
      }
    }
  }

  /** The options menu kept through the delegated "menu" property; null before it is created. */
  public final Menu getMenu() {
    return (Menu) menuDelegate.getValue(this, propertyRefs[0]);
  }

  /**
   * Supplies the suggestion and visibility LiveData observed in onViewCreated.
   */
  public abstract MentionViewModel getEditorViewModel();

  /**
   * Called with each mention query the composer reports.
   */
  public abstract void onMentionQuery(String query);

  /**
   * Called after a suggestion is picked, whether or not a composer was there to insert it.
   */
  public abstract void onMentionInserted();
}
