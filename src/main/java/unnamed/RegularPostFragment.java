package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.mobile.posts.PostSetupUtilitiesKt;
import com.lansavio.repository.feed.models.Post;

public final class RegularPostFragment extends BaseFragment implements ViewCreatedListener {

    static {
        new TextEnumConverter(null, 15);
    }

    public final UsageReporter usageReporter;
    public final HashTagger hashTagger;

    public RegularPostFragment(final UsageReporter usageReporter, final HashTagger hashTagger) {
        super();
        RuntimeChecks.checkNotNullParameter(usageReporter, "usageReporter");
        RuntimeChecks.checkNotNullParameter(hashTagger, "hashTagger");
        // The layout is fixed here, before any view is created.
        this.layoutId = R.layout.layout_regular_post;
        this.usageReporter = usageReporter;
        this.hashTagger = hashTagger;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        RuntimeChecks.checkNotNullParameter(view, "view");
        // The post must be a Post.Regular stored under "post_key". Missing arguments and a missing
        // key both end in IllegalArgumentException.
        final Bundle arguments = this.arguments;
        Post.Regular regular;
        if (arguments == null) {
            regular = null;
        }
        else {
            regular = (Post.Regular) arguments.getParcelable("post_key");
        }
        if (regular == null) {
            throw new IllegalArgumentException("Cannot display post content without data in fragment arguments");
        }
        // Body, video preview and assets are all filled from the same post and view.
        PostSetupUtilitiesKt.populatePostBody(this, view, regular, this.usageReporter, this.hashTagger);
        PostSetupUtilitiesKt.populateVideoPreview(this, view, regular);
        PostSetupUtilitiesKt.populateAssets(this, view, regular, this.usageReporter);
    }
}
