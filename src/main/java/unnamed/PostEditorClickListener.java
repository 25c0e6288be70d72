package unnamed;

import android.view.View;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel;
import com.lansavio.mobile.posts.composer.PostEditorFragment;

import java.util.Map;

/**
 * One listener type serves two controls: mode 0 removes the staged video and tracks it, and any
 * other mode opens the destination picker.
 */
public final class PostEditorClickListener implements View.OnClickListener {
	public final int mode;
	public final PostEditorFragment fragment;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				PostEditorFragment fragment = this.fragment;
				NullChecks.checkParameter(fragment, "this$0");
				final PostEditorContainerViewModel viewModel = fragment.getViewModel();
				ResultWrapper bg = (ResultWrapper) viewModel.getAssetUploader().staged.getValue();
				// With nothing staged there is nothing to remove, but the removal event below is
				// still tracked.
				if (bg != null) {
					viewModel.getAssetUploader().remove(((StagedMedia) bg.value).id);
					viewModel.updateButtonStates();
				}
				UsageTracker suggestionProvider = fragment.suggestionProvider;
				UsageEvent event = UsageEvent.MEDIA_SHARING_REMOVE_STAGED_IMAGE;
				Map map = MapBuilder.of(new Pair4("kind", "post"), new Pair4("mediaType", "video"));
				((EventUsageTracker) suggestionProvider).track(event, map);
				return;
			}
			default: {
				PostEditorFragment fragment = this.fragment;
				NullChecks.checkParameter(fragment, "this$0");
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
