package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostFragment$containerViewModel$2;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostFragment$post$2;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostFragment$special$$inlined$viewModels$default$1;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostFragment$special$$inlined$viewModels$default$2;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostFragment$special$$inlined$viewModels$default$3;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostFragment$special$$inlined$viewModels$default$4;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostFragment$viewModel$2;
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostViewModel;
import com.lansavio.repository.models.mention.Mention;

import java.time.ZoneId;
import java.util.ArrayList;

/**
 * Edit screen for an announcement post. Its fields are filled from the view model each time the
 * view is created.
 */
public final class EditAnnouncementPostFragment extends PostComposerFragment {
   public final FlagKey postLazy;
   public final FlagKey editPostViewModelLazy;
   public final FlagKey announcementViewModelLazy;
   public AlertDialog progressDialog;
   public static final int $stable;

   public EditAnnouncementPostFragment(ServiceLocator viewModelFactory, UsageReporter usageReporter, EditPostViewModelFactory editPostViewModelFactory, EditAnnouncementPostViewModelFactory editAnnouncementPostViewModelFactory, StagedAssetAdapterFactory stagedAssetAdapterFactory, MentionPopupFactory mentionPopupFactory) {
      // Every dependency must be non-null. A null one fails here, under its parameter name.
      Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");
      Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
      Intrinsics.checkNotNullParameter(editPostViewModelFactory, "editPostViewModelFactory");
      Intrinsics.checkNotNullParameter(editAnnouncementPostViewModelFactory, "editAnnouncementPostViewModelFactory");
      Intrinsics.checkNotNullParameter(stagedAssetAdapterFactory, "stagedAssetAdapterFactory");
      Intrinsics.checkNotNullParameter(mentionPopupFactory, "mentionPopupFactory");
      super(viewModelFactory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory);
      // The post and both view models below are built on first use, not at construction.
      this.postLazy = LazyFactory.create(new EditAnnouncementPostFragment$post$2(this));
      EditAnnouncementPostFragment$containerViewModel$2 ownerProducer = new EditAnnouncementPostFragment$containerViewModel$2(editPostViewModelFactory, this);
      EditAnnouncementPostFragment$special$$inlined$viewModels$default$1 storeProducer = new EditAnnouncementPostFragment$special$$inlined$viewModels$default$1(this);
      this.editPostViewModelLazy = AppUtils2.newLazyState(this, Reflection.a(EditPostViewModel.class), new EditAnnouncementPostFragment$special$$inlined$viewModels$default$2(storeProducer), ownerProducer);
      EditAnnouncementPostFragment$viewModel$2 viewModelProducer = new EditAnnouncementPostFragment$viewModel$2(editAnnouncementPostViewModelFactory, this);
      EditAnnouncementPostFragment$special$$inlined$viewModels$default$3 viewModelStoreProducer = new EditAnnouncementPostFragment$special$$inlined$viewModels$default$3(this);
      this.announcementViewModelLazy = AppUtils2.newLazyState(this, Reflection.a(EditAnnouncementPostViewModel.class), new EditAnnouncementPostFragment$special$$inlined$viewModels$default$4(viewModelStoreProducer), viewModelProducer);
   }

   @Override
   public void onDestroyView() {
      // Dismissed and dropped before the view goes, so the dialog does not outlive it.
      // onViewCreated builds a fresh one.
      BaseDialog dialog = this.progressDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      this.progressDialog = null;
      super.onDestroyView();
   }

   @Override
   public EditPostViewModel getEditPostViewModel() {
      return (EditPostViewModel)this.editPostViewModelLazy.getValue();
   }

   @Override
   public EditAnnouncementPostViewModel getViewModel() {
      return (EditAnnouncementPostViewModel)this.announcementViewModelLazy.getValue();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      EditText editText = this.getTitleEditText();
      if (editText != null) {
         editText.setText(this.getViewModel().getTitle2());
      }

      editText = this.inputField;
      if (editText != null) {
         editText.setText(this.getViewModel().getText2());
      }

      // The cursor goes to the end only after the text is set. setSelection past the current
      // length throws IndexOutOfBoundsException.
      editText = this.inputField;
      if (editText != null) {
         editText.setSelection(this.getViewModel().getText2().length());
      }

      editText = this.getWebAddressEditText();
      if (editText != null) {
         editText.setText(this.getViewModel().getWebAddress2());
      }

      // The composer gets copies of the view model's mention accounts. Nothing is added when there
      // are none or no composer.
      if (!this.getViewModel().getMentions2().isEmpty()) {
         MentionComposer mentionComposer = this.mentionComposer;
         if (mentionComposer != null) {
            Iterable mentions = this.getViewModel().getMentions2();
            ArrayList list = new ArrayList(CollectionsKt.v(mentions, 10));

            for (Mention.Account account : (Iterable<Mention.Account>)mentions) {
               list.add(Mention.copy$default(account, 0, 0, 3, null));
            }

            mentionComposer.addMentions(list);
         }
      }

      // The end date becomes the millis of its start of day in the device time zone, so the shown
      // date matches the stored day.
      long endAnnouncingDateMillis = this.getViewModel().getEndAnnouncingDate2().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
      editText = this.getEndDateEditText();
      if (editText != null) {
         EditText dateEditText = this.getEndDateEditText();
         Context context = dateEditText != null ? dateEditText.getContext() : null;
         // 32786 is 32768 + 16 + 2, which is FORMAT_ABBREV_WEEKDAY | FORMAT_SHOW_DATE |
         // FORMAT_SHOW_WEEKDAY: a short weekday plus the date.
         editText.setText(DateUtils.formatDateTime(context, endAnnouncingDateMillis, 32786));
      }

      // Observers are tied to the view lifecycle. They detach when the view is destroyed, so
      // re-creating the view adds no duplicates.
      this.getViewModel().announcementResult.observe(this.getViewLifecycleOwner(), new PostFragmentObserver(this, 0));
      // The progress dialog is created before the saving observer is attached.
      Builder builder = new Builder(view.getContext(), R.style.ProgressDialogStyle);
      builder.setView(R.layout.dialog_progress);
      ((AlertDialog.a)builder).a.a_15 = false;
      this.progressDialog = builder.create();
      this.getViewModel().saving.observe(this.getViewLifecycleOwner(), new PostFragmentStateObserver(this, 0));
      this.getViewModel().errorEvent.observe(this.getViewLifecycleOwner(), new ViewEventObserver(view, 3));
      this.getViewModel().canSave.observe(this.getViewLifecycleOwner(), new PostFragmentObserver(this, 1));
      this.getEditPostViewModel().saveEvent.observe(this.getViewLifecycleOwner(), new PostFragmentStateObserver(this, 1));
   }

   static {
      $stable = 0;
   }
}
