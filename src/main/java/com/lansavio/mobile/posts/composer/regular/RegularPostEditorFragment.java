/*
 * Abstract post editor for regular posts, built on PostEditorFragment with a fixed layout and
 * option set. onViewCreated wires the body text watcher, the staged image list and the video
 * views. It also registers LiveData observers that copy the shared view model's uploaded assets,
 * primary asset, post target and link preview into the subclass-supplied ComposerViewModel.
 * isPostingEnabled reads only that ComposerViewModel, so it sees values only after those observers
 * have fired. onPause drops draft observers before the superclass pauses.
 */
package com.lansavio.mobile.posts.composer.regular;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState;
import com.lansavio.mobile.posts.composer.PostEditorFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import unnamed.SealedBase;
import unnamed.RegularBodyTextWatcher;
import unnamed.ComposerViewModel;
import unnamed.DraftPost;
import unnamed.ErrorResult;
import unnamed.LiveDataObserver;
import unnamed.MediaResult;
import unnamed.MentionPopupFactory;
import com.lansavio.repository.models.assets.preview.Preview;
import unnamed.StagedMedia;
import unnamed.ServiceLocator;
import unnamed.StagedAssetAdapterFactory;
import unnamed.StagedAssetState;
import unnamed.UsageReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ValueObserverAdapter;
import unnamed.WeakReferenceDelegate;

public abstract class RegularPostEditorFragment extends PostEditorFragment {
	public RegularPostEditorFragment(@NotNull ServiceLocator serviceLocator, @NotNull UsageReporter usageReporter, @NotNull StagedAssetAdapterFactory stagedAssetAdapterFactory, @NotNull MentionPopupFactory mentionPopupFactory) {
		// Subclasses choose only the collaborators; the layout and options are the same for every
		// regular editor.
		super(R.layout.fragment_regular_post_composer, createOptions(), serviceLocator, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory);
	}
	
	/**
	 * Fixed option set passed to the superclass: My Lansavio support, the media button and the
	 * mention button.
	 */
	private static EnumSet<Option> createOptions() {
		EnumSet options = EnumSet.of(Option.SUPPORTS_MY_LANSAVIO, Option.MEDIA_BUTTON, Option.MENTION_BUTTON);
		// Throws with this message if EnumSet.of returned null, so callers always get a non-null
		// set.
		Intrinsics.checkNotNullExpressionValue(options, "of(SUPPORTS_MY_LANSAVIO…A_BUTTON, MENTION_BUTTON)");
		return options;
	}
	
	/**
	 * Subclasses supply the view model that the onViewCreated observers write into and that
	 * isPostingEnabled reads.
	 */
	@NotNull
	public abstract ComposerViewModel getComposerViewModel();
	
	// Holds the staged image list for the "_stagedImageRecyclerView" property.
	public final WeakReferenceDelegate recyclerViewDelegate = new WeakReferenceDelegate((RecyclerView)null);
	
	/**
	 * The single metadata entry, at index 0, is passed to the delegate on every get and set of the
	 * staged image list.
	 */
	public static final KProperty[] recyclerViewDelegates = new KProperty[]{new MutablePropertyReference1Impl(RegularPostEditorFragment.class, "_stagedImageRecyclerView", "get_stagedImageRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)};
	
	@Nullable
	@Override
	public RecyclerView getSuggestionRecyclerView() {
		// Returns the staged image RecyclerView as the suggestion list; the delegate starts with
		// null, so this is null until onViewCreated stores a view.
		return (RecyclerView)recyclerViewDelegate.getValue(this, recyclerViewDelegates[0]);
	}
	
	@Override
	public void applyDraft(@NotNull DraftPost draftPost) {
		Intrinsics.checkNotNullParameter(draftPost, "draftPost");
		String body = draftPost.body;
		// A draft with no body leaves the input untouched, including any text already typed.
		if (body == null) {
			return;
		}
		EditText bodyInput = this.bodyInput;
		if (bodyInput != null) {
			bodyInput.setText(body);
		}
		bodyInput = this.bodyInput;
		if (bodyInput != null) {
			// Puts the cursor after the restored text; a body of "Hi" gives selection index 2.
			bodyInput.setSelection(body.length());
		}
	}
	
	@Override
	public void onPause() {
		// Removes every draft observer registered with this view lifecycle owner before the
		// superclass pause runs.
		getViewModel().getDraft().removeObservers(getViewLifecycleOwner());
		super.onPause();
	}
	
	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView bodyInput = this.bodyInput;
		if (bodyInput != null) {
			// The watcher is attached only when the body input exists; without it no text changes
			// are reported.
			bodyInput.addTextChangedListener(new RegularBodyTextWatcher(this));
		}
		RecyclerView stagedImagesView = (RecyclerView)view.findViewById(R.id.list_staged_images);
		// The found list is stored in the delegate and read back; if findViewById returns null, no
		// adapter is set.
		recyclerViewDelegate.setValue(this, recyclerViewDelegates[0], stagedImagesView);
		RecyclerView stagedImagesRecycler = (RecyclerView)recyclerViewDelegate.getValue(this, recyclerViewDelegates[0]);
		if (stagedImagesRecycler != null) {
			stagedImagesRecycler.setAdapter(getStagedAssetAdapter());
		}
		ConstraintLayout videoContainer = (ConstraintLayout)view.findViewById(R.id.container_post_media);
		bindVideoViews(videoContainer);
		Resources resources = this.getResources();
		// getDimension returns pixels as a float, and the cast truncates them, so 120.7 becomes
		// 120.
		int minHeight = (int)resources.getDimension(R.dimen.min_height_post_body);
		// A true emission drops the body's minimum height to 0; false or null restores the
		// dimension value, and Boolean.TRUE.equals keeps null from throwing.
		getViewModel().isPostEnabled().observe(getViewLifecycleOwner(), hasMedia -> { if (bodyInput != null) bodyInput.setMinHeight(Boolean.TRUE.equals(hasMedia) ? 0 : minHeight); });
		getViewModel().getShowLinkPreview().observe(getViewLifecycleOwner(), new LiveDataObserver(this));
		
		// These observers mirror the shared view model into the composer view model so
		// isPostingEnabled sees current values.
		getViewModel().getUploadedAssets().observe(getViewLifecycleOwner(), assets -> getComposerViewModel().setAssets(assets));
		
		getViewModel().getPrimaryAsset().observe(getViewLifecycleOwner(), video -> getComposerViewModel().setVideo(video));
		
		getViewModel().getPostTarget().observe(getViewLifecycleOwner(), target -> getComposerViewModel().setPostTarget(target));
		LiveData<Preview> previewLiveData = getViewModel().getLinkPreview();
		// When there is no link preview LiveData, the composer's preview is never updated from
		// here.
		if (previewLiveData != null) {
			previewLiveData.observe(getViewLifecycleOwner(), preview -> getComposerViewModel().setPreview(preview));
		}
		
		LiveData mentionSuggestions = this.getMentionSuggestions();
		if (mentionSuggestions != null) {
			// Mention suggestions are observed only when the source exists.
			mentionSuggestions.observe(this.getViewLifecycleOwner(), new ValueObserverAdapter(this));
		}
		
	}
	
	/** The link preview, which the showLinkPreview observer shows and hides. */
	@Nullable
	public View getContentContainer() {
		return getUrlPreview();
	}
	
	@Override
	public boolean isPostingEnabled() {
		// Empty or whitespace-only text counts as no body.
		boolean hasBody = !StringsKt.isBlank(this.getComposerViewModel().getText());
		List assets = this.getComposerViewModel().getAssets();
		boolean hasUploadedImage = false;
		// An empty list leaves hasUploadedImage false; otherwise the first asset in state
		// SUCCEEDED sets it and ends the scan.
		if (assets instanceof Collection && ((Collection)assets).isEmpty()) {
			
		} else {
			Iterator iterator = assets.iterator();
			while (iterator.hasNext()) {
				if (((StagedAssetState)iterator.next()).getState() == ImageUploadState.SUCCEEDED) {
					hasUploadedImage = true;
					break;
				}
			}
		}
		
		boolean readyToUpload = false;
		List assetsInProgress = this.getComposerViewModel().getAssets();
		if (assetsInProgress instanceof Collection && ((Collection)assetsInProgress).isEmpty()) {
			// No assets means nothing is uploading, so posting is not blocked.
			readyToUpload = true;
		} else {
			readyToUpload = true;
			Iterator iterator = assetsInProgress.iterator();
			while (iterator.hasNext()) {
				// Any single asset still IN_PROGRESS blocks posting, whatever the others are.
				if (((StagedAssetState)iterator.next()).getState() == ImageUploadState.IN_PROGRESS) {
					readyToUpload = false;
					break;
				}
			}
		}
		
		StagedAssetState video = this.getComposerViewModel().getVideo();
		SealedBase videoResult = null;
		if (video != null) {
			StagedMedia stagedVideo = (StagedMedia)video.getAsset();
			if (stagedVideo != null) {
				videoResult = stagedVideo.result;
			}
		}
		// True only when the video's staged media has a MediaResult; a missing video, asset or
		// result gives false.
		boolean isMediaUpdated = videoResult instanceof MediaResult;
		StagedAssetState currentVideo = this.getComposerViewModel().getVideo();
		StagedMedia currentStagedVideo;
		SealedBase currentResult;
		// False only when a result exists that is neither MediaResult nor ErrorResult; no video,
		// no asset or no result all count as true.
		boolean hasMedia = currentVideo == null || (currentStagedVideo = (StagedMedia)currentVideo.getAsset()) == null || (currentResult = currentStagedVideo.result) == null || currentResult instanceof MediaResult || currentResult instanceof ErrorResult;
		// For example, text "hello" with one asset IN_PROGRESS gives false; blank text, one
		// SUCCEEDED image and no video gives true.
		return (hasBody || hasUploadedImage || isMediaUpdated) && (readyToUpload && hasMedia);
	}
}
