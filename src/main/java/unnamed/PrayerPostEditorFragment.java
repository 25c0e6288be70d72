/*
 * Edits an existing prayer post on top of PrayerEditorFragment. It supplies the shared edit view
 * model and the prayer view model through two overrides and builds the header label. When the view
 * is created, it puts any saved draft text and account mentions back into the body input and
 * creates a non-cancellable progress dialog. It then observes the prayer view model's update,
 * loading, save-error and can-save streams. Each save request from the edit view model launches
 * PrayerPostUpdateRunner in the view's lifecycle coroutine scope.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.posts.composer.prayer.ContainerViewModelInitializer;
import com.lansavio.mobile.posts.composer.prayer.PrayerArgumentProvider;
import com.lansavio.mobile.posts.composer.prayer.OwningFragmentProvider;
import com.lansavio.mobile.posts.composer.prayer.ViewModelStoreProvider;
import com.lansavio.mobile.posts.composer.prayer.OwningFragmentProviderSecond;
import com.lansavio.mobile.posts.composer.prayer.ViewModelStoreProviderSecond;
import com.lansavio.mobile.posts.composer.prayer.ViewModelInitializer;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostViewModel;
import com.lansavio.repository.models.mention.Mention;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lansavio.mobile.posts.composer.prayer.PrayerPostUpdateRunner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Fragment for editing a prayer post.
 *
 * <p>It uses two view models:
 * <ol>
 *   <li>[EditPostViewModel]: the container view model, created by the edit post view model factory.
 *   <li>[EditPrayerPostViewModel]: holds the prayer text, the mentions and the prayer used for the labels.
 * </ol>
 */

public final class PrayerPostEditorFragment extends PrayerEditorFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Resolved on the first getValue through createViewModelLazy, with the store taken from this
     * fragment and the factory wrapped by ContainerViewModelInitializer.
     */
    public final Lazy editPostViewModel;
	/**
	 * Created in onViewCreated, then dismissed and cleared in onDestroyView; it is null before the
	 * view exists and after it is destroyed.
	 */
	public AlertDialog progressDialog;
    public final Lazy prayerPostViewModel;
    /**
     * Computed once, on first access, by PrayerArgumentProvider for this fragment.
     */
    public final Lazy post;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public PrayerPostEditorFragment(
    ServiceLocator viewModelFactory,
    final UsageReporter usageReporter,
    final EditPostViewModelFactory editPostViewModelFactory,
    final EditPrayerPostViewModelFactory editPrayerPostViewModelFactory,
    final StagedAssetAdapterFactory stagedAssetAdapterFactory,
    final MentionPopupFactory mentionPopupFactory) {
    super(viewModelFactory,usageReporter,stagedAssetAdapterFactory,mentionPopupFactory);
    this.editPostViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,Reflection.getOrCreateKotlinClass(EditPostViewModel.class),new ViewModelStoreProvider(() -> this),(Function0) new ContainerViewModelInitializer(editPostViewModelFactory,this));
    // Built the same way as the edit view model but from the prayer factory; neither view model is
    // created until it is first read.
    this.prayerPostViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,Reflection.getOrCreateKotlinClass(EditPrayerPostViewModel.class),new ViewModelStoreProviderSecond(() -> this),(Function0) new ViewModelInitializer(editPrayerPostViewModelFactory,this));
    this.post = LazyKt.lazy(new PrayerArgumentProvider(this));
    }
    
    
    
@Override
public void onDestroyView() {
      // The dialog is dismissed before the field is cleared, so its window does not outlive the
      // view it was built for.
      final AlertDialog dialog = progressDialog;
      if (dialog != null){
         dialog.dismiss();
}
		progressDialog = null;
		super.onDestroyView();
	}
    

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {

        // The base class runs first. bodyInput and mentionComposer are read only after it, and
        // each is null-checked before use.
        super.onViewCreated(view,savedInstanceState);
        final String draftText = getPrayerPostViewModel().getText();
        // Empty or whitespace-only text skips restoring both the text and the mentions.
        if (!StringsKt.isBlank(draftText)) {
            final EditText inputField = this.bodyInput;
            if (inputField != null){
                inputField.setText( draftText  );
            }
            final EditText inputField2 = this.bodyInput;
            if (inputField2 != null){
                // Places the caret after the restored text, for example at 4 for a four-character
                // draft.
                inputField2.setSelection(draftText.length());
            }
            if (!getPrayerPostViewModel().getMentions().isEmpty()){
                final MentionComposer composer = this.mentionComposer;
                if (composer != null){
                    Iterable mentions = getPrayerPostViewModel().getMentions();
                    ArrayList destination = new ArrayList(getPrayerPostViewModel().getMentions().size());
                    // Every stored mention is cast to Mention.Account and copied field by field
                    // (offset, length, account id and alias). The copies go into a list presized
                    // to the mention count, which is then handed to the composer.
                    for (final Mention.Account it : (Iterable<Mention.Account>) mentions) {
                        destination.add(new Mention.Account(it.textOffset, it.textLength, it.accountId, it.accountAlias));
                    }
                    composer.addMentions(destination);
                }
            }
        }
        // PostEditCallback with code 0 receives updated-post events, and with code 1 the can-save
        // state; both observers are tied to the view lifecycle.
        getPrayerPostViewModel().getUpdatedPostEvent().observe(getViewLifecycleOwner(), new PostEditCallback(this,0));
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(view.getContext(), R.style.ProgressDialogStyle);
        dialogBuilder.setView(R.layout.dialog_progress);
        // The progress dialog cannot be cancelled by the user.
        dialogBuilder.setCancelable(false);
        // A fresh dialog is built each time the view is created.
        progressDialog = dialogBuilder.create();
        // The dialog is shown only for an exact TRUE and is dismissed for false or null.
        getPrayerPostViewModel().getLoading().observe(getViewLifecycleOwner(), loading -> { if (progressDialog != null) { if (Boolean.TRUE.equals(loading)) progressDialog.show(); else progressDialog.dismiss(); } });
        getPrayerPostViewModel().getSaveErrorEvent().observe(getViewLifecycleOwner(), new ViewUpdateListener(view,6));
        getPrayerPostViewModel().getCanSave().observe(getViewLifecycleOwner(), new PostEditCallback(this,1));
        // Each save request launches a separate coroutine in the view lifecycle's scope. Repeated
        // requests therefore start repeated updates, and running ones are cancelled when the view
        // is destroyed.
        getEditPostViewModel().getSaveRequests().observe(getViewLifecycleOwner(), request -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrayerPostUpdateRunner(this)));
    }



    /** The shared view model of the edit screen, which holds the staged media and the target. */
    @Override
    public EditPostViewModel getViewModel() {
        return getEditPostViewModel();
    }

    /** The prayer being edited. */
    @Override
    public PrayerEditor getComposerState() {
        return getPrayerPostViewModel();
    }

    /**
     * The first call forces the lazy value, and later calls return the same instance.
     */
    public EditPostViewModel getEditPostViewModel() {
        return (EditPostViewModel) editPostViewModel.getValue();
    }

    public EditPrayerPostViewModel getPrayerPostViewModel() {
        return (EditPrayerPostViewModel) prayerPostViewModel.getValue();
    }
    @Override
    public Spanned buildPrayerText() {
        // The template resource is always resolved from the prayer. The recipient and content
        // labels may be null, and then their placeholders are left as written.
        int templateTextResId = AppUtils2.getTemplateLabelRes(getPrayerPostViewModel().getPrayer());
        Integer recipientId = AppUtils2.getRecipientLabelRes(getPrayerPostViewModel().getPrayer());
        Integer contentId = AppUtils2.getContentLabelRes(getPrayerPostViewModel().getPrayer());
        SpannableStringBuilder displayText = new SpannableStringBuilder(getText(templateTextResId));
        // Collects every Annotation span in the template; each annotation's value says which
        // placeholder it marks.
        Object[] foundSpans = displayText.getSpans(0, displayText.length(), Annotation.class );
        Annotation[] spans = (Annotation[]) foundSpans;
        int placeholderStart, placeholderEnd;
        String placeholder;
        // Annotations with any value other than kind, recipient or content are skipped unchanged.
        for (int i = 0, length = spans.length; i < length; i++) {
            Annotation it = spans[i];
            placeholderStart = displayText.getSpanStart(it);
            placeholderEnd = displayText.getSpanEnd(it);
            // A kind annotation keeps its text and only gets a semibold span over its range,
            // inclusive at the start and exclusive at the end.
            if (Intrinsics.areEqual(it.getValue(), "kind")) {
                IntRange boldRange = new IntRange(placeholderStart, placeholderEnd);
                displayText.setSpan(new SourceSansSemiboldSpan(requireContext()),boldRange.getStart(), boldRange.getEndInclusive(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                continue;
            } else if (Intrinsics.areEqual(it.getValue(), "recipient") && recipientId != null) {
                // The recipient label replaces the placeholder text, and the semibold span covers
                // exactly the new text. For example, a placeholder at 10 to 19 replaced by a
                // five-character label is bolded from 10 to 15.
                placeholder = getString(recipientId);
                displayText.replace(placeholderStart, placeholderEnd, placeholder);
                IntRange newRange = new IntRange(placeholderStart, placeholderStart + placeholder.length());
                displayText.setSpan(new SourceSansSemiboldSpan(requireContext()), newRange.getStart(), newRange.getEndInclusive(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (Intrinsics.areEqual(it.getValue(), "content") && contentId != null){
                placeholder = getString(contentId);
                displayText.replace(placeholderStart, placeholderEnd, placeholder);
                IntRange newRange = new IntRange(placeholderStart, placeholderStart + placeholder.length());
                displayText.setSpan(new SourceSansSemiboldSpan(requireContext()), newRange.getStart(), newRange.getEndInclusive(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return displayText;
    }

}
