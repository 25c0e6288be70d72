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
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostFragment$containerViewModel$2;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostFragment$post$2;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostFragment$special$$inlined$viewModels$default$1;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostFragment$special$$inlined$viewModels$default$2;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostFragment$special$$inlined$viewModels$default$3;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostFragment$special$$inlined$viewModels$default$4;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostFragment$viewModel$2;
import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostViewModel;
import com.lansavio.repository.models.mention.Mention;

import java.util.ArrayList;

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
    public final FlagKey editPostViewModel;
	public CompatAlertDialog progressDialog;
    public final FlagKey prayerPostViewModel;
    public final FlagKey post;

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
    this.editPostViewModel = AppUtils.newLazyState(this,ReflectionToString.getOrCreateKotlinClass(EditPostViewModel.class),new EditPrayerPostFragment$special$$inlined$viewModels$default$2(new EditPrayerPostFragment$special$$inlined$viewModels$default$1(this)),new EditPrayerPostFragment$containerViewModel$2(editPostViewModelFactory,this));
    this.prayerPostViewModel = AppUtils.newLazyState(this,ReflectionToString.getOrCreateKotlinClass(EditPrayerPostViewModel.class),new EditPrayerPostFragment$special$$inlined$viewModels$default$4(new EditPrayerPostFragment$special$$inlined$viewModels$default$3(this)),new EditPrayerPostFragment$viewModel$2(editPrayerPostViewModelFactory,this));
    this.post = LazyFactory.lazy(new EditPrayerPostFragment$post$2(this));
    }
    
    
    
@Override
public void onDestroyView() {
      final CompatDialog dialog = progressDialog;
      if (dialog != null){
         dialog.dismiss();
}
		progressDialog = null;
		super.onDestroyView();
	}
    

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {

        super.onViewCreated(view,savedInstanceState);
        final String draftText = getPrayerPostViewModel().getText();
        if (!StringUtils.isBlank(draftText)) {
            final EditText inputField = this.inputField;
            if (inputField != null){
                inputField.setText( draftText  );
            }
            final EditText inputField2 = this.inputField;
            if (inputField2 != null){
                inputField2.setSelection(draftText.length());
            }
            if (!getPrayerPostViewModel().getMentions().isEmpty()){
                final MentionComposer composer = this.mentionComposer;
                if (composer != null){
                    Iterable mentions = getPrayerPostViewModel().getMentions();
                    ArrayList destination = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(mentions,10));
                    for (final Mention.Account it : (Iterable<Mention.Account>) mentions) {
                        destination.add(Mention.copy(it,0, 0,3, null));
                    }
                    composer.addMentions(destination);
                }
            }
        }
        getPrayerPostViewModel().updatedPostEvent.observe(getViewLifecycleOwner(), new PostEditCallback(this,0));
        MaterialDialogBuilder dialogBuilder = new MaterialDialogBuilder(view.getContext(), R.style.ProgressDialogStyle);
        dialogBuilder.setView(R.layout.dialog_progress);
        // The progress dialog cannot be cancelled by the user.
        ((CompatAlertDialog.Builder) dialogBuilder).params.cancelable = false;
        progressDialog = dialogBuilder.create();
        getPrayerPostViewModel().loading.observe(getViewLifecycleOwner(), new PrayerEditCallback(this,0));
        getPrayerPostViewModel().saveErrorEvent.observe(getViewLifecycleOwner(), new ViewUpdateListener(view,6));
        getPrayerPostViewModel().canSave.observe(getViewLifecycleOwner(), new PostEditCallback(this,1));
        getEditPostViewModel().state.observe(getViewLifecycleOwner(), new PrayerEditCallback(this,1));
    }



    @Override
    public EditPostViewModel getEditPostViewModel() {
        return (EditPostViewModel) editPostViewModel.getValue();
    }

    @Override
    public EditPrayerPostViewModel getPrayerPostViewModel() {
        return (EditPrayerPostViewModel) prayerPostViewModel.getValue();
    }
    @Override
    public Spanned getDisplayText() {
        int templateTextResId = AppUtils.getTemplateLabelRes(getPrayerPostViewModel().getPrayer());
        Integer recipientId = AppUtils.getRecipientLabelRes(getPrayerPostViewModel().getPrayer());
        Integer contentId = AppUtils.getContentLabelRes(getPrayerPostViewModel().getPrayer());
        SpannableStringBuilder displayText = new SpannableStringBuilder(getText(templateTextResId));
        Object[] foundSpans = displayText.getSpans(0, displayText.length(), Annotation.class );
        Annotation[] spans = (Annotation[]) foundSpans;
        int placeholderStart, placeholderEnd;
        String placeholder;
        for (int i = 0, length = spans.length; i < length; i++) {
            Annotation it = spans[i];
            placeholderStart = displayText.getSpanStart(it);
            placeholderEnd = displayText.getSpanEnd(it);
            if (Intrinsics.areEqual(it.getValue(), "kind")) {
                IndexRange boldRange = new IndexRange(placeholderStart, placeholderEnd);
                displayText.setSpan(new SourceSansSemiboldSpan(getTypeface()),boldRange.getStart(), boldRange.getEndInclusive(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                continue;
            } else if (Intrinsics.areEqual(it.getValue(), "recipient") && recipientId != null) {
                placeholder = getString(recipientId);
                displayText.replace(placeholderStart, placeholderEnd, placeholder);
                IndexRange newRange = new IndexRange(placeholderStart, placeholderStart + placeholder.length());
                displayText.setSpan(new SourceSansSemiboldSpan(getTypeface()), newRange.getStart(), newRange.getEndInclusive(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (Intrinsics.areEqual(it.getValue(), "content") && contentId != null){
                placeholder = getString(contentId);
                displayText.replace(placeholderStart, placeholderEnd, placeholder);
                IndexRange newRange = new IndexRange(placeholderStart, placeholderStart + placeholder.length());
                displayText.setSpan(new SourceSansSemiboldSpan(getTypeface()), newRange.getStart(), newRange.getEndInclusive(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return displayText;
    }

}
