/*
 * PostViewHolder subclass that adds nothing beyond null checks on four of its constructor
 * arguments.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import kotlin.jvm.internal.Intrinsics;

public final class HashTaggerEventHandler extends PostViewHolder {
    public HashTaggerEventHandler(FeedEventListener eventListener,
            UsageReporter usageReporter,
            HashTagger hashTagger,
            AuthenticatedUser authenticatedUser,
            View itemView) {
        super(eventListener, usageReporter, hashTagger, authenticatedUser, itemView);
        // Java runs super first, so the parent receives the arguments before these checks run.
        // itemView is not checked here.
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(hashTagger, "hashTagger");
        Intrinsics.checkNotNullParameter(authenticatedUser, "authenticatedUser");
    }
}
