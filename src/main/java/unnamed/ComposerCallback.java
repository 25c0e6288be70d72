/*
 * Routes each value passed to onResult into a FeedDetailFragmentBase's reply UI, and the
 * constructor's int picks the branch. Type 0 hands a reply list to showReplies, type 1 sets a link
 * preview, and type 2 toggles the mention progress view. Any other value merges upload errors into
 * the staged assets the reply composer shows. Every branch except type 0 does nothing when the
 * fragment's replyComposer is null.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.infrastructure.view.ComposerView;
import com.lansavio.mobile.infrastructure.view.UrlPreview;
import com.lansavio.repository.models.assets.preview.Preview;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ComposerCallback implements ResultCallback2 {
    /**
     * Branch selector fixed at construction; every value other than 0, 1 and 2 takes the default
     * branch.
     */
    public final int type;
    public final FeedDetailFragmentBase fragment;

    @Override
    public final void onResult(Object obj) {
        UrlPreview urlPreview;
        switch (this.type) {
            case 0:
                FeedDetailFragmentBase.showReplies(this.fragment, (List) obj);
                return;
            case 1:
                FeedDetailFragmentBase fragment = this.fragment;
                Preview preview = (Preview) obj;
                // Throws if the stored fragment is null, before the composer is touched.
                Intrinsics.checkNotNullParameter(fragment, "");
                ComposerView composerView = fragment.replyComposer;
                if (composerView == null) {
                    urlPreview = null;
                } else {
                    urlPreview = composerView.urlPreview;
                }
                // The preview is dropped silently when either the composer or its urlPreview view
                // is missing.
                if (urlPreview != null) {
                    urlPreview.setPreview(preview);
                    return;
                }
                return;
            case 2:
                FeedDetailFragmentBase fragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment2, "");
                ComposerView composerView2 = fragment2.replyComposer;
                if (composerView2 != null) {
                    Intrinsics.checkNotNullExpressionValue(bool, "loading");
                    boolean booleanValue = bool.booleanValue();
                    View view = composerView2.mentionProgress;
                    if (view != null) {
                        // The progress view is shown while loading is true and gone otherwise.
                        view.setVisibility(booleanValue ? 0 : 8);
                        return;
                    }
                    return;
                }
                return;
            default:
                FeedDetailFragmentBase fragment3 = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment3, "");
                StagedAssetState resultWrapper = (StagedAssetState) fragment3.getViewModel().getUploadErrors().getValue();
                // A current upload-error state goes first, ahead of the staged assets. For
                // example, error E with assets [A, B] becomes [E, A, B]. With no error, the list
                // passes through unchanged.
                if (resultWrapper != null) {
                    List singleton = MiscUtils.singletonListOf(resultWrapper);
                    Intrinsics.checkNotNullExpressionValue(list, "stagedAssets");
                    list = ListUtils.plus(singleton, list);
                }
                ComposerView composerView3 = fragment3.replyComposer;
                if (composerView3 != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "assets");
                    composerView3.setStagedAssets(list);
                    return;
                }
                return;
        }
    }

    public ComposerCallback(FeedDetailFragmentBase feedDetailFragmentBase, int i) {
        this.type = i;
        this.fragment = feedDetailFragmentBase;
    }
}
