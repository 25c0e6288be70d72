/*
 * Fragment that shows one regular post taken from its arguments. Once the view exists, it reads
 * the Post.Regular stored under post_key. It then passes that post and the view to three
 * PostSetupUtilitiesKt helpers, for the body, the video preview and the assets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lansavio.mobile.R;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.mobile.posts.PostSetupUtilitiesKt;
import com.lansavio.repository.feed.models.Post;

public final class RegularPostFragment extends Fragment implements ViewCreatedListener {

    static {
        new TextEnumConverter(null, 15);
    }

    public final UsageReporter usageReporter;
    public final HashTagger hashTagger;

    /**
     * The layout id is passed to the Fragment constructor, so onViewCreated receives a view
     * already inflated from layout_regular_post.
     */
    public RegularPostFragment(final UsageReporter usageReporter, final HashTagger hashTagger) {
        super(R.layout.layout_regular_post);
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(hashTagger, "hashTagger");
        this.usageReporter = usageReporter;
        this.hashTagger = hashTagger;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Bundle arguments = getArguments();
        Post.Regular regular;
        if (arguments == null) {
            regular = null;
        }
        else {
            regular = (Post.Regular) arguments.getParcelable("post_key");
        }
        // Missing arguments and a missing post both end in this exception, so callers must set
        // post_key before the fragment is shown.
        if (regular == null) {
            throw new IllegalArgumentException("Cannot display post content without data in fragment arguments");
        }
        PostSetupUtilitiesKt.populatePostBody(this, view, regular, this.usageReporter, this.hashTagger);
        PostSetupUtilitiesKt.populateVideoPreview(this, view, regular);
        PostSetupUtilitiesKt.populateAssets(this, view, regular, this.usageReporter);
    }
}
