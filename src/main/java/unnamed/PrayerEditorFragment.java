/*
 * Provides an abstract composer screen for prayer posts, in which an annotated sentence template,
 * filled with labels for the chosen prayer, stands for the choice. buildPrayerText reads the
 * prayer from the composer state that subclasses supply, replaces the "recipient" and "content"
 * parts with labels, and marks those parts and the "kind" part with shared click spans and arrow
 * icons. onViewCreated stores the sentence's text view in a delegate, then wires view model
 * LiveData into the composer state; drafts save and restore the body and prayer. isPostingEnabled
 * combines text, prayer, uploaded images and the video upload result, and onPrayerChanged
 * publishes that result after redrawing the sentence.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.lansavio.repository.models.post.prayer.Prayer;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.ContextCompat;

import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.mention.Mention;
import com.lansavio.repository.models.post.PostTarget;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import java.util.List;
import java.util.Objects;

public abstract class PrayerEditorFragment extends PostEditorFragment implements DialogFragmentHost {
    @Override
    public TextView getLabelView() {
        return getPrayerTextView();
    }

    @Override
    public CharSequence getLabelText() {
        return buildPrayerText();
    }




    /**
     * Each span instance is created once per fragment and reused by every buildPrayerText call;
     * each one is built with a handler that receives this fragment.
     */
    public final LazySpan kindSpan = new LazySpan
            (new ClickHandler(this));
    public final LazySpan contentSpan = new LazySpan
            (new DispatchingClickListener(this));
    public final LazySpan recipientSpan = new LazySpan
            (new ClickHandler2(this));

    /**
     * Starts empty, so getPrayerTextView returns null until onViewCreated stores the view; every
     * caller therefore checks for null.
     */
    public final WeakReferenceDelegate prayerTextViewDelegate = new WeakReferenceDelegate(null);
    public final MaterialTextView getPrayerTextView() {
        return (MaterialTextView) prayerTextViewDelegate.getValue(this, propertyReferences[0]);
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    public RecyclerView suggestionRecyclerView;

    public PrayerEditorFragment(ServiceLocator serviceLocator, UsageReporter usageReporter,
                                StagedAssetAdapterFactory postComposerHelper, MentionPopupFactory mentionPopupFactory) {
        // Passes the prayer composer layout and the fixed option set to the base editor.
        super(R.layout.fragment_prayer_post_composer, optionsFor(), serviceLocator, usageReporter,
                postComposerHelper, mentionPopupFactory);
    }

    private static EnumSet optionsFor() {
        // Enables exactly three base editor options: the SUPPORTS_MY_LANSAVIO support, the media
        // button and the mention button.
        EnumSet options = EnumSet.of
                (PostEditorFragment.Option.SUPPORTS_MY_LANSAVIO,
                        PostEditorFragment.Option.MEDIA_BUTTON, PostEditorFragment.Option.
                                MENTION_BUTTON);
        Intrinsics.checkNotNullExpressionValue(options,
                "of(SUPPORTS_MY_LANSAVIO\u2026A_BUTTON, MENTION_BUTTON)");
        return options;
    }

    @Override
    public RecyclerView getSuggestionRecyclerView() {
        return this.suggestionRecyclerView;
    }

    @Override
    public void applyDraft(DraftPost draftPost) {
        Intrinsics.checkNotNullParameter(draftPost, "draftPost");
        String body = draftPost.body;
        if (body != null) {
            EditText bodyInput = this.bodyInput;
            if (bodyInput != null) {
                bodyInput.setText(body);
            }
            EditText bodyInput2 = this.bodyInput;
            if (bodyInput2 != null) {
                bodyInput2.setSelection(body.length());
            }
        }
        PrayerDraftPost prayerDraft = draftPost.prayerDraft;
        if (prayerDraft != null) {
            // The prayer must be in the composer state before the sentence is rebuilt, because
            // buildPrayerText reads it from there.
            this.getComposerState().setPrayer(prayerDraft.prayer);
            TextView prayerTextView = this.getPrayerTextView();
            if (prayerTextView != null) {
                prayerTextView.setText(this.buildPrayerText());
            }
        }
    }

    @Override
    public void onDraftChanged(DraftPost dr) {
        PrayerDraftPost prayerDraftState;
        boolean validPrayer = !Intrinsics.areEqual(this.getComposerState().getPrayer(), Prayer.Other.instance);
        if (validPrayer) {
            prayerDraftState = new PrayerDraftPost(this.getComposerState().getPrayer());
        } else {
            prayerDraftState = null;
        }
        dr.prayerDraft = prayerDraftState;
    }

    /**
     * The template id is always present, but the recipient and content label ids can be null; a
     * tag whose label is null keeps its template wording and gets no span.
     */
    public Spanned buildPrayerText() {
        int templateId = AppUtils2.getTemplateLabelRes(getComposerState().getPrayer());
        Integer recipientId = AppUtils2.getRecipientLabelRes(getComposerState().getPrayer());
        Integer contentId = AppUtils2.getContentLabelRes(getComposerState().getPrayer());

        Context context = requireContext();
        // checkNotNull throws if the arrow drawable cannot be loaded.
        Drawable span = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down);
        Intrinsics.checkNotNull(span);
        TextView prayerTextView = this.getPrayerTextView();
        Integer spanColor = null;
        if (prayerTextView != null) {
            ColorStateList links = prayerTextView.getLinkTextColors();
            if (links != null) {
                spanColor = links.getDefaultColor();
            }
        }
        // Falls back to lansavioBlue when the text view or its link colors are missing.
        int spanColor2 = spanColor == null ? ContextCompat.getColor
                (this.requireContext(), R.color.lansavioBlue): spanColor.intValue();
        // getText keeps the string resource's styling, so the <annotation> tags in the template
        // arrive as Annotation spans.
        CharSequence prayerText = this.getText(templateId);
        SpannableStringBuilder prayerBuilder = new SpannableStringBuilder(prayerText);
        Annotation[] tags = (Annotation[])prayerBuilder.getSpans(0, prayerBuilder.length(),
                Annotation.class);
        Intrinsics.checkNotNullExpressionValue(tags, "getSpans(start, end, T::class.java)");
        // Start and end are read inside the loop because each replace shifts the positions of
        // later annotations. For example, if a recipient label of 8 characters replaces 6 template
        // characters at 5..11, any annotation after it moves right by 2.
        for (Annotation tag : tags) {
            int start = prayerBuilder.getSpanStart(tag);
            int end = prayerBuilder.getSpanEnd(tag);
            // Each tag gets its own icon span, unlike the click spans, which are shared.
            SpanDrawable spanToUse = new SpanDrawable(span, spanColor2);
            if (Intrinsics.areEqual(tag.getValue(), "kind")) {
                IntRange kindRange = new IntRange(start, end);
                // The kind text is not replaced, so the span covers the template's own wording
                // from start to end.
                prayerBuilder.setSpan(kindSpan, kindRange.getFirst(), kindRange.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                IntRange iconRange = new IntRange(start, end);
                prayerBuilder.setSpan(spanToUse, iconRange.getFirst(), iconRange.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (Intrinsics.areEqual(tag.getValue(), "recipient") && recipientId != null) {
                String recipient = this.getString(recipientId);
                Intrinsics.checkNotNullExpressionValue(recipient, "getString(recipientId)");
                prayerBuilder.replace(start, end, recipient);
                // IntRange is closed and getLast returns its upper bound, so with start 5 and an
                // 8-character label the span covers 5..13, exactly the new text.
                IntRange recipientRange = new IntRange(start, start + recipient.length());
                prayerBuilder.setSpan(recipientSpan, recipientRange.getFirst(), recipientRange.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                IntRange iconRange = new IntRange(start, start + recipient.length());
                prayerBuilder.setSpan(spanToUse, iconRange.getFirst(), iconRange.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (Intrinsics.areEqual(tag.getValue(), "content") && contentId != null) {
                String content = this.getString(contentId);
                Intrinsics.checkNotNullExpressionValue(content, "getString(contentId)");
                prayerBuilder.replace(start, end, content);
                IntRange contentRange = new IntRange(start, start + content.length());
                prayerBuilder.setSpan(contentSpan, contentRange.getFirst(), contentRange.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                IntRange iconRange = new IntRange(start, start + content.length());
                prayerBuilder.setSpan(spanToUse, iconRange.getFirst(), iconRange.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return (Spanned) prayerBuilder;
    }

    /**
     * Holds the single property description that the text view delegate takes as its key in
     * getValue and setValue.
     */
    public static final KProperty[] propertyReferences;

    static {
        KProperty[] references = new KProperty[1];
        MutablePropertyReference1Impl prayerTextViewReference = new MutablePropertyReference1Impl(PrayerEditorFragment.class, "prayerTextView",
                "getPrayerTextView()Lcom/google/android/material/textview/MaterialTextView;", 0);
        Reflection.mutableProperty1(prayerTextViewReference);
        references[0] = prayerTextViewReference;
        propertyReferences = references;
    }

    @Override
    public void onDestroyView() {
        // setAdapter(null) detaches the staged asset adapter from the view before the reference is
        // dropped, so the adapter no longer points at the destroyed view.
        RecyclerView suggestionRecyclerView = this.suggestionRecyclerView;
        if (suggestionRecyclerView != null) {
            suggestionRecyclerView.setAdapter(null);
        }

        this.suggestionRecyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Drops every draft observer that is registered with the view lifecycle owner, before the
        // base pause handling runs.
        getViewModel().getDraft().removeObservers(this.getViewLifecycleOwner());
        super.onPause();
    }


    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        // The base call comes first because it sets up bodyInput and the other base views used
        // below.
        super.onViewCreated(view, savedInstanceState);

        TextView bodyInput = this.bodyInput;
        if (bodyInput != null) {
            bodyInput.addTextChangedListener(new EditorTextWatcher(this));
        }
        MaterialTextView prayerTextView = (MaterialTextView) view.findViewById(R.id.builder_prayer_text);
        // The view must be stored before getPrayerTextView is used below, since the delegate
        // returns null until then.
        this.prayerTextViewDelegate.setValue(this, propertyReferences[0], prayerTextView);
        TextView prayerTextView1 = this.getPrayerTextView();
        if (prayerTextView1 != null) {
            // LinkMovementMethod passes taps on the text to the clickable spans inside it; without
            // it the sentence parts would not respond.
            prayerTextView1.setMovementMethod(LinkMovementMethod.getInstance());
        }

        TextView prayerTextView2 = this.getPrayerTextView();
        if (prayerTextView2 != null) {
            prayerTextView2.setText(this.buildPrayerText());
        }

        RecyclerView suggestionRecyclerView = (RecyclerView) view.findViewById(R.id.list_staged_images);
        this.suggestionRecyclerView = suggestionRecyclerView;
        if (suggestionRecyclerView != null) {
            suggestionRecyclerView.setAdapter(this.getStagedAssetAdapter());
        }
        this.bindVideoViews((ConstraintLayout)view.findViewById(R.id.container_post_media));
        // getDimension returns pixels as a float, and the cast truncates the value to whole
        // pixels.
        final int minHeight = (int)this.getResources().getDimension(R.dimen.min_height_post_body);

        // When isPostEnabled is true, the body input's minimum height drops to 0; otherwise it
        // keeps the dimension resource height.
        this.getViewModel().isPostEnabled().observe(this.getViewLifecycleOwner(), hasMedia -> { if (bodyInput != null) bodyInput.setMinHeight(Boolean.TRUE.equals(hasMedia) ? 0 : minHeight); });

        this.getViewModel().getShowLinkPreview().observe(this.getViewLifecycleOwner(), visible -> { if (getUrlPreview() != null) getUrlPreview().setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE); });
        // The observers below copy view model values into the composer state, which
        // isPostingEnabled later reads.
        this.getViewModel().getUploadedAssets().observe(this.getViewLifecycleOwner(), assets -> getComposerState().setAssets(assets));
        this.getViewModel().getPrimaryAsset().observe(this.getViewLifecycleOwner(), video -> getComposerState().setVideo(video));
        this.getViewModel().getPostTarget().observe(this.getViewLifecycleOwner(), target -> getComposerState().setPostTarget(target));

        // The link preview LiveData may be null, in which case no preview is observed.
        LiveData<Preview> mentionsLiveData = this.getViewModel().getLinkPreview();
        if (mentionsLiveData != null) {
            mentionsLiveData.observe(this.getViewLifecycleOwner(), preview -> getComposerState().setPreview(preview));
        }

        LiveData mentionSuggestions = this.getMentionSuggestions();
        if (mentionSuggestions != null) {
            mentionSuggestions.observe(this.getViewLifecycleOwner(), mentions -> onMentionsChanged((List) mentions));
        }
    }

    @Override
    public boolean isPostingEnabled() {
        boolean hasBodyText = !StringsKt.isBlank(this.getComposerState().getText());
        boolean hasPrayerKind = !(this.getComposerState().getPrayer() instanceof Prayer.Other);
        List<StagedAssetState> stagedAssets = this.getComposerState().getAssets();
        boolean hasStagedImages = false;
        if (stagedAssets != null) {
            for (StagedAssetState it : stagedAssets) {
                if (it.getUploadState() == ImageUploadState.SUCCEEDED) {
                    hasStagedImages = true;
                    break;
                }
            }
        }
        List<StagedAssetState> stagedAssets2 = this.getComposerState().getAssets();
        boolean noPendingStagedImages = true;
        if (stagedAssets2 != null) {
            for (StagedAssetState it : stagedAssets2) {
                if (it.getUploadState() == ImageUploadState.IN_PROGRESS) {
                    noPendingStagedImages = false;
                    break;
                }
            }
        }

        StagedAssetState dialogAsset = this.getComposerState().getVideo();
        // A null video, asset or result leaves this null, which counts as no video content but
        // still counts as settled below.
        SealedBase dialogResult = null;
        if (dialogAsset != null) {
            StagedMedia upload = (StagedMedia) dialogAsset.getAsset();
            if (upload != null) {
                dialogResult = upload.result;
            }
        }
        boolean isSingleImage = dialogResult instanceof MediaResult;
        StagedAssetState dialogAsset2 = this.getComposerState().getVideo();
        boolean dialogSettled;
        StagedMedia upload2;
        SealedBase dialogResult2;
        // any result other than media or error keeps posting disabled
        if (dialogAsset2 != null && (upload2 = (StagedMedia) dialogAsset2.getAsset()) != null
                && (dialogResult2 = upload2.result) != null && !(dialogResult2 instanceof MediaResult)
                && !(dialogResult2 instanceof ErrorResult)) {
            dialogSettled = false;
        } else {
            dialogSettled = true;
        }

        return (hasPrayerKind || hasBodyText || hasStagedImages || isSingleImage)
                && noPendingStagedImages && dialogSettled;
    }

    /**
     * Supplied by subclasses; the fragment's state reads and writes all go through this object.
     */
    abstract public PrayerEditor getComposerState();

    /** Shows the prayer sentence for the current choices and updates whether posting is enabled. */
    public final void onPrayerChanged() {
        TextView prayerTextView = getPrayerTextView();
        if (prayerTextView != null) {
            prayerTextView.setText(buildPrayerText());
        }
        // The new flag goes out through the view model's isPosting LiveData instead of being
        // returned.
        getViewModel().isPosting().setValue(isPostingEnabled());
    }

    /** Keeps the account mentions of the body in the composer state. */
    private void onMentionsChanged(List mentions) {
        // A null list clears the mentions, and any mention that is not an account is dropped.
        ArrayList<Mention.Account> accounts = new ArrayList<>();
        if (mentions != null) {
            for (Object mention : mentions) {
                if (mention instanceof Mention.Account) {
                    accounts.add((Mention.Account) mention);
                }
            }
        }
        getComposerState().setMentions(accounts);
    }
}
