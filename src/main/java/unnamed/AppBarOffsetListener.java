/*
 * Drives the feed detail header from the app bar's scroll. On each offset change it fades the
 * header image and computes a collapse offset, and it publishes both through LiveData on the
 * fragment's view model. The listener keeps the fragment, image and app bar given at construction,
 * and it reads their current sizes on every callback.
 */
package unnamed;

import android.widget.ImageView;

import com.lansavio.mobile.activityfeed.detail.FeedDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FeedDetailFragmentBase fragment;
    public final ImageView headerImage;
    public final AppBarLayout appBar;

    public AppBarOffsetListener(FeedDetailFragmentBase fragment, ImageView imageView, AppBarLayout appBarLayout) {
        this.fragment = fragment;
        this.headerImage = imageView;
        this.appBar = appBarLayout;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        FeedDetailFragmentBase fragment = this.fragment;
        ImageView headerImage = this.headerImage;
        AppBarLayout appBar = this.appBar;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FeedDetailViewModel model = fragment.getViewModel();
        // The app bar reports offsets of zero or below while collapsing, so only the magnitude is
        // used.
        float offset = Math.abs(i);
        float halfImageHeight = (float) headerImage.getHeight() / 2;
        float totalScrollRange = appBar.getTotalScrollRange();
        MutableLiveData<Float> headerAlpha = model.headerAlpha;
        Float ratio = offset / halfImageHeight;
        float collapse = 0.0F;
        // Alpha falls linearly from 1 to 0 over the first half of the image height. For example,
        // with a 400 px image, offset 100 gives ratio 0.5 and alpha 0.5, and offset 250 gives
        // alpha 0.
        headerAlpha.setValue(1.0F - RangesKt.coerceIn(ratio.floatValue(), 0.0F, 1.0F));
        if (offset > halfImageHeight) {
            // Fraction of the remaining scroll past half the header image, clamped to [0, 1]
            float fraction = (offset - halfImageHeight) / (totalScrollRange - halfImageHeight);
            if (!(fraction < 0.0F)) {
                if (fraction > 1.0F) {
                    collapse = 1.0F;
                } else {
                    collapse = fraction;
                }
            }
            // Scales the clamped fraction to the view model's maximum. For example, half image
            // 200, range 600 and offset 400 give 0.5 of maxCollapseOffset.
            collapse *= (float) model.maxCollapseOffset;
        }
        Float current = (Float) model.collapseOffset.getValue();
        // Writes only when the value differs or was never set, so observers are not notified again
        // with the same value on every scroll tick.
        if (current == null || collapse != current.floatValue()) {
            model.collapseOffset.setValue(collapse);
        }
    }
}
