package unnamed;

import android.widget.TextView;

/**
 * Observer of a feed detail header label, chosen by kind. Kind 0 takes the header's collapse
 * offset (FeedDetailViewModel.collapseOffset, in pixels) and moves the source label down by it, so
 * the label comes to rest in the toolbar as the app bar collapses.
 */
public final class LabelObserver implements ResultCallback2 {
    public final TextView label;
    public final int kind;

    public LabelObserver(TextView label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onResult(Object value) {
        Float offset = (Float) value;
        if (offset != null) {
            this.label.setTranslationY(offset.floatValue());
        }
    }
}
