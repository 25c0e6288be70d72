/*
 * Handles results delivered for a FeaturedGroupFragment, with type choosing how: 0 reacts to a
 * customize prompt, 1 to the outcome of a customize task, and any other value to a link to open.
 * Branches 1 and 2 cast the result to the type they expect, so a value of another type fails with
 * ClassCastException. Snackbars are shown on the stored view and get their actions from the
 * fragment's nested callback classes.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.featuredgroup.FeaturedGroupFragment;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturedGroupCallback implements ResultCallback2 {

    public final int type;

    public final View view;

    public final FeaturedGroupFragment fragment;

    @Override
    public final void onResult(final Object it) {
        switch (this.type) {
            case 0: {
                Object prompt = it;
                // Any non-null result shows the customize-tab snackbar; the result's content is
                // not inspected.
                if (prompt != null) {
                    SnackbarExtensionsKt.showSnackbar(this.view, R.string.label_customize_tab, -2, null,
                            new FeaturedGroupFragment.CreateTaskSnackbar(this.view, this.fragment));
                }
                return;
            }
            case 1: {
                Boolean success = (Boolean) it;
                // Only an explicit FALSE shows the error with a retry action; TRUE or null shows
                // nothing.
                if (Intrinsics.areEqual(success, Boolean.FALSE)) {
                    SnackbarExtensionsKt.showSnackbar(this.view, R.string.error_customize_task, 0, null,
                            new FeaturedGroupFragment.RetrySnackbar(this.view, this.fragment));
                }
                return;
            }
            default: {
                Uri uri = (Uri) it;
                // Null means there is nothing to open; a non-null link is opened with an error
                // fallback and then tracked, with its string stored under the key "link".
                if (uri != null) {
                    LinkUtils.openUriOrElse(this.fragment, uri, new FeaturedGroupFragment.ErrorOpeningUrl(this.view));
                    UsageReporter usageReporter = this.fragment.usageReporter;
                    UsageEvent event = UsageEvent.DEEP_LINKING_OPEN_LINK_EXTERNALLY;
                    String link = uri.toString();
                    Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("link", link));
                    usageReporter.trackWithProperties(event, map);
                }
                return;
            }
        }
    }

    /**
     * Two-argument form fixes type 2, the link-opening branch; note that its parameter order
     * differs from the other constructor.
     */
    public FeaturedGroupCallback(FeaturedGroupFragment featuredGroupFragment, View view) {
        super();
        this.type = 2;
        this.fragment = featuredGroupFragment;
        this.view = view;
    }

    public FeaturedGroupCallback(View view, FeaturedGroupFragment featuredGroupFragment, int i) {
        super();
        this.type = i;
        this.view = view;
        this.fragment = featuredGroupFragment;
    }
}
