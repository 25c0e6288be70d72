package unnamed;

import android.view.View;

import com.lansavio.mobile.posts.composer.forsale.ForSalePostEditorFragment;

/**
 * Focus listener of the for-sale composer's location input: the mention button takes clicks only
 * while neither the location nor the price input has focus, since mentions go into the text.
 */
public final class LocationFocusListener implements View.OnFocusChangeListener {
    public final ForSalePostEditorFragment fragment;

    public LocationFocusListener(ForSalePostEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.getViewModel().isLoading().setValue(fragment.isNeitherInputFocused());
    }
}
