/*
 * One observer class carries five reactions; the kind fixed at construction picks the branch each
 * time onResult runs. Every branch reads the fragment's root view or reply composer at call time
 * and skips its work when that is null, so a value that arrives before the view exists or after it
 * is gone changes nothing.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.view.ComposerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers of a feed detail screen, chosen by kind: 0 scrolls to the replies on the view model's
 * scroll-to-replies event, 1 shows the reply composer while replying is allowed, 2 shows the
 * composer's link preview, 3 shows the current upload before the staged ones, 4 turns the add-media
 * button off while the reply already has media.
 */
public final class FragmentEventObserver implements ResultCallback2 {
    public final FeedDetailFragmentBase fragment;
    public final int kind;

    public FragmentEventObserver(FeedDetailFragmentBase fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(Object value) {
        FeedDetailFragmentBase fragment = this.fragment;
        ComposerView composer = fragment.replyComposer;
        switch (this.kind) {
            case 0: {
                View root = fragment.rootView;
                // Any non-null value triggers the scroll; what the value holds is not read.
                if (value != null && root != null) {
                    NestedScrollView scrollContainer = (NestedScrollView) root.findViewById(R.id.scroll_container);
                    View replies = root.findViewById(R.id.list_replies);
                    if (scrollContainer != null && replies != null) {
                        // The target y is the replies list's top within its parent, so the scroll
                        // lands with the list's first row at the top of the container.
                        scrollContainer.smoothScrollTo(0, replies.getTop());
                    }
                }
                return;
            }
            case 1: {
                if (composer != null) {
                    // Only Boolean.TRUE shows the composer; false or null hides it with GONE, so
                    // it takes no space.
                    composer.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 2: {
                View preview = composer == null ? null : composer.findViewById(R.id.url_preview);
                if (preview != null) {
                    preview.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 3: {
                // The staged uploads are read from the view model at the moment the current upload
                // changes.
                List uploads = fragment.getViewModel().getUploadState().getValue();
                List assets = new ArrayList();
                if (value != null) {
                    // The current upload goes first: value A with uploads [B, C] gives [A, B, C];
                    // a null value gives [B, C].
                    assets.add((StagedAssetState) value);
                }
                if (uploads != null) {
                    assets.addAll(uploads);
                }
                if (composer != null) {
                    composer.setStagedAssets(assets);
                }
                return;
            }
            // Kind 4, and any kind other than 0 to 3, lands here; TRUE disables the button, while
            // false or null enables it.
            default: {
                View addMedia = composer == null ? null : composer.findViewById(R.id.button_add_media);
                if (addMedia != null) {
                    addMedia.setEnabled(!Boolean.TRUE.equals(value));
                }
                return;
            }
        }
    }
}
