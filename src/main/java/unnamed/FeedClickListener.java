/*
 * Click handler shared by feed controls, where action picks the response: 0 opens a fixed
 * group-creation URI through the fragment's NavController, 1 opens the post composer for a prayer,
 * and any other value opens it for an article.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.repository.models.post.PostKind;

public final class FeedClickListener implements View.OnClickListener {
   public final int action;
   public final ActivityFeedFragment fragment;

   public FeedClickListener(ActivityFeedFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ActivityFeedFragment fragment;
      NavController navController;
      int position;
      switch(action) {
         case 0:
            fragment = this.fragment;
            position = ActivityFeedFragment.defaultPosition;
            // Throws a NullPointerException on a null fragment before any navigation is tried.
            Intrinsics.checkNotNullParameter(fragment, "");
            navController = NavHostFragment.findNavController(fragment);
            // Parsed on each click; the check that follows guards the platform return value before
            // it reaches OpenUriAction.
            Uri uri = Uri.parse("https://app.example/groups/new");
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            CompatUtils.navigateWithDirections(navController, new OpenUriAction(uri, null), null);
            break;
         case 1:
            fragment = this.fragment;
            position = ActivityFeedFragment.defaultPosition;
            Intrinsics.checkNotNullParameter(fragment, "");
            // Composer opening is left to the fragment; only the post kind differs between this
            // branch and the default one.
            fragment.openPostComposer(PostKind.PRAYER);
            break;
         default:
            fragment = this.fragment;
            position = ActivityFeedFragment.defaultPosition;
            Intrinsics.checkNotNullParameter(fragment, "");
            fragment.openPostComposer(PostKind.ARTICLE);
      }

   }
}
