/*
 * Observer that pushes LiveData results into HomeActivity, branching on the integer mode fixed at
 * construction. Mode 0 treats the value as NavHeaderState and fills the navigation drawer header:
 * it loads the avatar through Coil, sets the alias and email text, and toggles the main menu
 * badge. Any other mode treats the value as a List of file names and starts a background coroutine
 * that asks the activity to delete unused draft media. All work for one value happens in a single
 * onChanged call, and the activity reference is shared by both branches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.google.android.material.navigation.NavigationView;

import java.util.List;
import java.util.Set;

public final class HomeHeaderUpdater implements Observer {
    /**
     * Selects the branch in onChanged: 0 means header state, and every other value means draft
     * cleanup, so one class can serve two observers.
     */
    public final int mode;
    public final HomeActivity activity;

    public HomeHeaderUpdater(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object result) {
        // The cast in each branch depends on mode matching the LiveData it observes; a mismatched
        // pairing fails with ClassCastException at runtime.
        switch (mode) {
            case 0:
                HomeActivity homeActivity = this.activity;
                NavHeaderState navHeaderState = (NavHeaderState) result;
                Set topLevelDestinationIds = HomeActivity.topLevelDestinationIds;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                NavigationView navigationView = (NavigationView) homeActivity.findViewById(R.id.navigation_drawer);
                // Each lookup falls back to null when the drawer or its header is missing, so the
                // later null checks skip that view instead of crashing.
                View headerView = navigationView == null ? null : navigationView.getHeaderView(0);
                TextView textView = headerView == null ? null : (TextView) headerView.findViewById(R.id.nav_header_username_view);
                TextView textView2 = headerView == null ? null : (TextView) headerView.findViewById(R.id.nav_header_email_view);
                ImageView imageView = headerView == null ? null : (ImageView) headerView.findViewById(R.id.image_avatar);

                if (imageView != null) {
                    String str = navHeaderState.getAvatarUrl();
                    Uri uri = null;
                    // A null avatar URL leaves uri null; the Coil request below is still built and
                    // enqueued with that null data.
                    if (str != null) {
                        uri = Uri.parse(str);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    }
                    Intrinsics.checkNotNullExpressionValue(imageView.getContext(), "fun ImageView.load(\n    uri: Uri?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");

                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                    Context context = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context);
                    builder.data(uri);
                    builder.target(imageView);
                    // The placeholder drawable is shown while the request is pending.
                    builder.placeholder(R.drawable.avatar_person);
                    coil.request.ImageRequest build = builder.build();
                    // enqueue is asynchronous, so the avatar is drawn later and onChanged returns
                    // without waiting for it.
                    imageLoader.enqueue(build);
                }

                if (textView != null) {
                    textView.setText(navHeaderState.getAlias());
                }

                if (textView2 != null) {
                    textView2.setText(navHeaderState.getEmail());
                }

                View view = homeActivity.getMainMenuBadge();
                if (view != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the badge is visible only when
                    // isBanned returns true and is hidden otherwise.
                    view.setVisibility(!navHeaderState.isBanned() ? 8 : 0);
                }
                return;
            default:
                HomeActivity homeActivity2 = this.activity;
                List fileNames = (List) result;
                Set topLevelDestinationIds2 = HomeActivity.topLevelDestinationIds;
                Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
                // The deletion runs on the IO dispatcher inside the activity's lifecycle scope,
                // off the main thread, and is cancelled with that scope when the activity is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> homeActivity2.deleteUnusedDraftMedia(fileNames, continuation));
                return;
        }
    }
}
