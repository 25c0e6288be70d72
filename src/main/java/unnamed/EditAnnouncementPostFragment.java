/*
 * Composer screen that fills its inputs from an announcement view model and reports changes
 * through LiveData observers. Two view models are created lazily. An EditPostViewModel serves the
 * container side, and an EditAnnouncementPostViewModel holds the title, body, web address,
 * mentions and end date. In onViewCreated those values are written into the inputs, a
 * non-cancelable progress dialog is built, and observers are attached for the result, saving
 * state, errors, whether saving is allowed and the container's save requests. onDestroyView
 * dismisses that dialog and drops the reference.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementContainerViewModelProducer;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostArguments;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementFragmentOwnerProducer;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementStoreOwnerProducer;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementArgsOwnerProducer;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementViewModelStoreProducer;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostViewModelProducer;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostViewModel;
import com.lansavio.repository.models.mention.Mention;

import java.time.ZoneId;
import java.util.ArrayList;

public final class EditAnnouncementPostFragment extends PostComposerFragment {
   public final Lazy postLazy;
   public final Lazy editPostViewModelLazy;
   public final Lazy announcementViewModelLazy;
   public AlertDialog progressDialog;
   public static final int $stable;

   public EditAnnouncementPostFragment(ServiceLocator viewModelFactory, UsageReporter usageReporter, EditPostViewModelFactory editPostViewModelFactory, EditAnnouncementPostViewModelFactory editAnnouncementPostViewModelFactory, StagedAssetAdapterFactory stagedAssetAdapterFactory, MentionPopupFactory mentionPopupFactory) {
      super(viewModelFactory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory);
      Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");
      Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
      Intrinsics.checkNotNullParameter(editPostViewModelFactory, "editPostViewModelFactory");
      Intrinsics.checkNotNullParameter(editAnnouncementPostViewModelFactory, "editAnnouncementPostViewModelFactory");
      Intrinsics.checkNotNullParameter(stagedAssetAdapterFactory, "stagedAssetAdapterFactory");
      Intrinsics.checkNotNullParameter(mentionPopupFactory, "mentionPopupFactory");
      // Nothing is built in the constructor: EditAnnouncementPostArguments runs only on the first
      // getValue of postLazy.
      this.postLazy = LazyKt.lazy(new EditAnnouncementPostArguments(this));
      EditAnnouncementContainerViewModelProducer ownerProducer = new EditAnnouncementContainerViewModelProducer(editPostViewModelFactory, this);
      EditAnnouncementFragmentOwnerProducer storeProducer = new EditAnnouncementFragmentOwnerProducer(this);
      // For createViewModelLazy, the third argument supplies the ViewModelStore and the fourth
      // supplies the factory. The factory comes from ownerProducer, which wraps
      // editPostViewModelFactory, and the EditPostViewModel is only created on the first getValue.
      this.editPostViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditPostViewModel.class), new EditAnnouncementStoreOwnerProducer(storeProducer), (Function0) ownerProducer);
      EditAnnouncementPostViewModelProducer viewModelProducer = new EditAnnouncementPostViewModelProducer(editAnnouncementPostViewModelFactory, this);
      EditAnnouncementArgsOwnerProducer viewModelStoreProducer = new EditAnnouncementArgsOwnerProducer(this);
      // The announcement view model follows the same pattern, with its own store producer and
      // editAnnouncementPostViewModelFactory.
      this.announcementViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditAnnouncementPostViewModel.class), new EditAnnouncementViewModelStoreProducer(viewModelStoreProducer), (Function0) viewModelProducer);
   }

   @Override
   public void onDestroyView() {
      // The dialog belongs to the view that is being destroyed, so it is dismissed here and the
      // field is cleared. The next onViewCreated then builds a new dialog instead of reusing the
      // old one.
      AlertDialog dialog = this.progressDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      this.progressDialog = null;
      super.onDestroyView();
   }

   @Override
   public EditPostViewModel getContainerViewModel() {
      // Reading the lazy triggers view model creation on first use, so this getter must only run
      // once the fragment can supply its store and factory.
      return (EditPostViewModel)this.editPostViewModelLazy.getValue();
   }

   @Override
   public EditAnnouncementPostViewModel getComposerViewModel() {
      return (EditAnnouncementPostViewModel)this.announcementViewModelLazy.getValue();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Any of these inputs may be null, so each write is guarded and a missing input is skipped.
      EditText editText = this.getTitleEditText();
      if (editText != null) {
         editText.setText(this.getComposerViewModel().getTitle());
      }

      editText = this.bodyInput;
      if (editText != null) {
         editText.setText(this.getComposerViewModel().getText());
      }

      editText = this.bodyInput;
      if (editText != null) {
         // Puts the cursor after the last character. The length comes from the same view model
         // text that setText just wrote, so it always lies within the input's text.
         editText.setSelection(this.getComposerViewModel().getText().length());
      }

      editText = this.getWebAddressEditText();
      if (editText != null) {
         editText.setText(this.getComposerViewModel().getWebAddress());
      }

      // Mentions are only handed over when the list is non-empty and a mention composer exists.
      if (!this.getComposerViewModel().getMentions().isEmpty()) {
         MentionComposer mentionComposer = this.mentionComposer;
         if (mentionComposer != null) {
            Iterable mentions = this.getComposerViewModel().getMentions();
            // collectionSizeOrDefault sizes the list to the mention count when mentions is a
            // Collection, and to 10 otherwise.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(mentions, 10));

            for (Mention.Account account : (Iterable<Mention.Account>)mentions) {
               // Each account is passed through Mention.copy, and the whole list goes to the
               // composer in one addMentions call.
               list.add(Mention.copy(account, 0, 0, 3, null));
            }

            mentionComposer.addMentions(list);
         }
      }

      // The end date is a calendar date, converted to epoch milliseconds at local midnight in the
      // device's default zone. For example, in a UTC+2 zone it becomes 22:00 UTC on the previous
      // day.
      long endAnnouncingDateMillis = this.getComposerViewModel().getEndAnnouncingDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
      editText = this.getEndDateEditText();
      if (editText != null) {
         EditText dateEditText = this.getEndDateEditText();
         // The formatting context is taken from the end-date input itself, read again through its
         // getter.
         Context context = dateEditText != null ? dateEditText.getContext() : null;
         editText.setText(DateUtils.formatDateTime(context, endAnnouncingDateMillis, 32786));
      }

      // Observers are bound to the view lifecycle owner, so they stop with the view and are
      // registered again on the next onViewCreated.
      this.getComposerViewModel().getAnnouncementResult().observe(this.getViewLifecycleOwner(), new PostFragmentObserver(this, 0));
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(view.getContext(), R.style.ProgressDialogStyle);
      builder.setView(R.layout.dialog_progress);
      // The progress dialog cannot be dismissed by the user; here it is only built, not shown.
      builder.setCancelable(false);
      this.progressDialog = builder.create();
      this.getComposerViewModel().isSaving().observe(this.getViewLifecycleOwner(), new PostFragmentStateObserver(this, 0));
      this.getComposerViewModel().getErrorEvent().observe(this.getViewLifecycleOwner(), new ViewEventObserver(view, 3));
      this.getComposerViewModel().getCanSave().observe(this.getViewLifecycleOwner(), new PostFragmentObserver(this, 1));
      this.getContainerViewModel().getSaveRequests().observe(this.getViewLifecycleOwner(), new PostFragmentStateObserver(this, 1));
   }

   static {
      $stable = 0;
   }
}
