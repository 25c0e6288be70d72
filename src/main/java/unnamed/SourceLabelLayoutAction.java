package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.lansavio.mobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs once the feed detail header's source label is laid out: sets the view model's
 * maxCollapseOffset to how far the label must move down, once the app bar is fully collapsed, to
 * sit centred in the toolbar (see AppBarOffsetListener and LabelObserver).
 */
public final class SourceLabelLayoutAction implements Function1<View, Unit> {
    public final TextView label;
    public final View root;
    public final FeedDetailFragmentBase fragment;
    public final TextView sourceLabel;
    public final Toolbar toolbar;

    public SourceLabelLayoutAction(TextView label, View root, FeedDetailFragmentBase fragment, TextView sourceLabel, Toolbar toolbar) {
        this.label = label;
        this.root = root;
        this.fragment = fragment;
        this.sourceLabel = sourceLabel;
        this.toolbar = toolbar;
    }

    @Override
    public Unit invoke(View view) {
        int[] labelLocation = new int[2];
        this.sourceLabel.getLocationInWindow(labelLocation);
        int[] toolbarLocation = new int[2];
        this.toolbar.getLocationInWindow(toolbarLocation);
        AppBarLayout appBar = (AppBarLayout) this.root.findViewById(R.id.app_bar);
        int scrollRange = appBar == null ? 0 : appBar.getTotalScrollRange();
        // Where the label's top ends up when fully collapsed, and where it should be.
        int collapsedTop = labelLocation[1] - scrollRange;
        int targetTop = toolbarLocation[1] + (this.toolbar.getHeight() - this.sourceLabel.getHeight()) / 2;
        this.fragment.getViewModel().maxCollapseOffset = Math.max(0, targetTop - collapsedTop);
        return Unit.INSTANCE;
    }
}
