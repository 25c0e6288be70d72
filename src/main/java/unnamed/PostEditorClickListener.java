/*
 * Handles clicks for a PostEditorFragment, and mode chooses the action. Mode 0 removes the staged
 * primary media and logs the removal; any other value opens the destination picker.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel;
import com.lansavio.mobile.posts.composer.PostEditorFragment;

import java.util.Map;

public final class PostEditorClickListener implements View.OnClickListener {
	public final int mode;
	public final PostEditorFragment fragment;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				PostEditorFragment fragment = this.fragment;
				// Throws NullPointerException if the listener was built with a null fragment.
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final PostEditorContainerViewModel viewModel = fragment.getViewModel();
				StagedAssetState bg = viewModel.getPrimaryAsset().getValue();
				// With nothing staged, the removal and the button refresh are skipped, but the
				// usage event below is still sent.
				if (bg != null) {
					viewModel.removeStagedAsset(bg.getMedia().getKey());
					viewModel.updateButtonStates();
				}
				UsageReporter suggestionProvider = fragment.getSuggestionProvider();
				UsageEvent event = UsageEvent.MEDIA_SHARING_REMOVE_STAGED_IMAGE;
				// The properties are fixed, kind post and mediaType video, whatever media was
				// staged.
				Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("kind", "post"), new kotlin.Pair("mediaType", "video"));
				suggestionProvider.trackWithProperties(event, map);
				return;
			}
			default: {
				PostEditorFragment fragment = this.fragment;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.showDestinationPicker();
				return;
			}
		}
	}

	public PostEditorClickListener(PostEditorFragment postEditorFragment, int i) {
		this.mode = i;
		this.fragment = postEditorFragment;
	}
}
