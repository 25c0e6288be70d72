/*
 * Displays an announcement post in a fragment whose layout is fixed in the constructor. When the
 * view is created, it reads the announcement from the fragment arguments under "post_key" and
 * stops with an exception if it is absent. It then hands the view, the announcement and the
 * injected collaborators to two shared helpers, filling the post body first and the announcement
 * content second.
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

/**
 * The layout is fixed at construction, and the collaborators are null-checked.
 */
public final class AnnouncementFragment extends Fragment implements ViewCreatedListener {
    public final UsageReporter usageReporter;
    public final LinkProcessorFactory linkProcessorFactory;
    public final HashTagger hashTagger;

    public AnnouncementFragment(UsageReporter usageReporter, LinkProcessorFactory linkProcessorFactory, HashTagger hashTagger) {
        super(R.layout.fragment_announcement);
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(linkProcessorFactory, "linkProcessorFactory");
        Intrinsics.checkNotNullParameter(hashTagger, "hashTagger");
        this.usageReporter = usageReporter;
        this.linkProcessorFactory = linkProcessorFactory;
        this.hashTagger = hashTagger;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle args = getArguments();
        // Missing arguments and a missing or null "post_key" entry both yield null here, so both
        // end in the exception below instead of a partly filled view.
        Post.Announcement announcement = args != null ? (Post.Announcement) args.getParcelable("post_key") : null;
        if (announcement == null) {
            throw new IllegalArgumentException("Cannot display post content without data in fragment arguments".toString());
        }
        PostSetupUtilitiesKt.populatePostBody(this, view, announcement, this.usageReporter, this.hashTagger);
        PostSetupUtilitiesKt.populateAnnouncementContent(this, view, announcement, this.linkProcessorFactory, this.usageReporter, null);
    }
}
