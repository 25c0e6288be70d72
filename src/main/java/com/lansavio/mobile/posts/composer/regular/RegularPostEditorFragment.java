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

import unnamed.ArityObserver;
import unnamed.Arrays2;
import unnamed.ArityObserverOne;
import unnamed.ArityObserverTwo;
import unnamed.BodyTextWatcher;
import unnamed.ComposerViewModel;
import unnamed.DraftPost;
import unnamed.ErrorResult;
import unnamed.LiveDataObserver;
import unnamed.MediaResult;
import unnamed.MentionPopupFactory;
import unnamed.MinHeightObserver;
import unnamed.PropertyReferenceImpl;
import unnamed.ServiceLocator;
import unnamed.StagedAssetAdapterFactory;
import unnamed.StagedAssetViewModel;
import unnamed.StagedVideo;
import unnamed.StringUtils2;
import unnamed.UploadResult;
import unnamed.UsageReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ValueObserverAdapter;
import unnamed.WeakReferenceDelegate;

/**
 * Base composer for regular posts that always uses the regular post layout. Subclasses supply the
 * composer view model that posting state is read from.
 */
public abstract class RegularPostEditorFragment extends PostEditorFragment {
	public RegularPostEditorFragment(@NotNull ServiceLocator serviceLocator, @NotNull UsageReporter usageReporter, @NotNull StagedAssetAdapterFactory stagedAssetAdapterFactory, @NotNull MentionPopupFactory mentionPopupFactory) {
		super(R.layout.fragment_regular_post_composer, createOptions(), serviceLocator, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory);
	}
	
	/**
	 * Fixed option set passed to the superclass: My Lansavio support, the media button and the
	 * mention button.
	 */
	private static EnumSet<Option> createOptions() {
		EnumSet options = EnumSet.of(Option.SUPPORTS_MY_LANSAVIO, Option.MEDIA_BUTTON, Option.MENTION_BUTTON);
		Intrinsics.checkNotNullExpressionValue(options, "of(SUPPORTS_MY_LANSAVIO…A_BUTTON, MENTION_BUTTON)");
		return options;
	}
	
	@NotNull
	public abstract ComposerViewModel getComposerViewModel();
	
	// Holds the staged image list for the "_stagedImageRecyclerView" property.
	public final WeakReferenceDelegate recyclerViewDelegate = new WeakReferenceDelegate((RecyclerView)null);
	
	/**
	 * The single property key used with recyclerViewDelegate. Every read and write uses index 0.
	 */
	public static final Arrays2[] recyclerViewDelegates = new Arrays2[]{new PropertyReferenceImpl(RegularPostEditorFragment.class, "_stagedImageRecyclerView", "get_stagedImageRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)};
	
	@Nullable
	@Override
	public RecyclerView getSuggestionRecyclerView() {
		// Null until onViewCreated stores the staged image list, because the delegate starts out
		// holding null.
		return (RecyclerView)recyclerViewDelegate.transform(this, recyclerViewDelegates[0]);
	}
	
	@Override
	public void applyDraft(@NotNull DraftPost draftPost) {
		Intrinsics.checkNotNullParameter(draftPost, "draftPost");
		String body = draftPost.body;
		if (body == null) {
			return;
		}
		EditText bodyInput = this.bodyInput;
		if (bodyInput != null) {
			bodyInput.setText(body);
		}
		bodyInput = this.bodyInput;
		if (bodyInput != null) {
			bodyInput.setSelection(body.length());
		}
	}
	
	@Override
	public void S() {
		// Removes this view's lifecycle observers before delegating to the superclass.
		getViewModel().lifecycleLiveData.removeObservers(getViewLifecycleOwner());
		super.S();
	}
	
	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView bodyInput = this.bodyInput;
		if (bodyInput != null) {
			bodyInput.addTextChangedListener(new BodyTextWatcher(this));
		}
		RecyclerView stagedImagesView = (RecyclerView)view.findViewById(R.id.list_staged_images);
		// The list is stored first and then read back through the delegate, so the adapter goes to
		// the stored value. Nothing is attached if the layout has no such view.
		recyclerViewDelegate.dispatch(this, recyclerViewDelegates[0], stagedImagesView);
		RecyclerView stagedImagesRecycler = (RecyclerView)recyclerViewDelegate.transform(this, recyclerViewDelegates[0]);
		if (stagedImagesRecycler != null) {
			stagedImagesRecycler.k0(getStagedAssetAdapter2());
		}
		ConstraintLayout videoContainer = (ConstraintLayout)view.findViewById(R.id.container_post_media);
		bindVideoViews(videoContainer);
		Resources resources = this.getResources();
		// The cast truncates fractional pixels, so 120.6px becomes 120.
		int minHeight = (int)resources.getDimension(R.dimen.min_height_post_body);
		getViewModel().bodyHeightLiveData.observe(getViewLifecycleOwner(), new MinHeightObserver(this, minHeight));
		getViewModel().stateLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
		
		// Observers are bound to the view lifecycle owner, so they stop when the view is
		// destroyed. Each one gets a bound reference to the matching composer view model property.
		getViewModel().assetsLiveData().observe(getViewLifecycleOwner(), new ArityObserver(new RegularPostEditorFragment$onViewCreated$5(this.getComposerViewModel()), 2));
		
		getViewModel().videoLiveData().observe(getViewLifecycleOwner(), new ArityObserverOne(new RegularPostEditorFragment$onViewCreated$7(this.getComposerViewModel()), 1));
		
		getViewModel().postTargetLiveData.observe(getViewLifecycleOwner(), new ArityObserverTwo(new RegularPostEditorFragment$onViewCreated$9(this.getComposerViewModel()), 1));
		LiveData previewLiveData = getViewModel().previewLiveData;
		// The preview source may be null, and then no preview observer is registered.
		if (previewLiveData != null) {
			previewLiveData.observe(getViewLifecycleOwner(), new ArityObserver(new RegularPostEditorFragment$onViewCreated$11(this.getComposerViewModel()), 3));
		}
		
		LiveData mentionSuggestions = this.getMentionSuggestions();
		if (mentionSuggestions != null) {
			mentionSuggestions.observe(this.getViewLifecycleOwner(), new ValueObserverAdapter(this));
		}
		
	}
	
	@Override
	public boolean isPostingEnabled() {
		boolean hasBody = !StringUtils2.isBlank(this.getComposerViewModel().getBody());
		List assets = this.getComposerViewModel().getAssets();
		boolean hasUploadedImage = false;
		if (assets instanceof Collection && ((Collection)assets).isEmpty()) {
			
		} else {
			Iterator iterator = assets.iterator();
			while (iterator.hasNext()) {
				if (((StagedAssetViewModel)iterator.next()).state == ImageUploadState.SUCCEEDED) {
					hasUploadedImage = true;
					break;
				}
			}
		}
		
		boolean readyToUpload = false;
		List assetsInProgress = this.getComposerViewModel().getAssets();
		// An empty asset list counts as ready.
		if (assetsInProgress instanceof Collection && ((Collection)assetsInProgress).isEmpty()) {
			readyToUpload = true;
		} else {
			readyToUpload = true;
			Iterator iterator = assetsInProgress.iterator();
			while (iterator.hasNext()) {
				if (((StagedAssetViewModel)iterator.next()).state == ImageUploadState.IN_PROGRESS) {
					readyToUpload = false;
					break;
				}
			}
		}
		
		StagedAssetViewModel video = this.getComposerViewModel().getVideo();
		UploadResult videoResult = null;
		if (video != null) {
			StagedVideo stagedVideo = (StagedVideo)video.value;
			if (stagedVideo != null) {
				videoResult = stagedVideo.result;
			}
		}
		boolean isMediaUpdated = videoResult instanceof MediaResult;
		StagedAssetViewModel currentVideo = this.getComposerViewModel().getVideo();
		StagedVideo currentStagedVideo;
		UploadResult currentResult;
		// True unless the video has a result that is neither MediaResult nor ErrorResult. An
		// ErrorResult does not block posting, but it does not count as content either.
		boolean hasMedia = currentVideo == null || (currentStagedVideo = (StagedVideo)currentVideo.value) == null || (currentResult = currentStagedVideo.result) == null || currentResult instanceof MediaResult || currentResult instanceof ErrorResult;
		return (hasBody || hasUploadedImage || isMediaUpdated) && (readyToUpload && hasMedia);
	}
}
