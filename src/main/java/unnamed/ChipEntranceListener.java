/*
 * Waits for the container's first global layout and then starts the chip's entrance animation. The
 * chip starts at scale zero at the action bar's offset and scales up while moving further down.
 * The animator is stored on the activity.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lansavio.mobile.infrastructure.activities.AuthenticatedActivity;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;
import com.google.android.material.chip.Chip;

import java.util.Optional;

/**
 * Animates the chip in once, after the container has been laid out.
 */
public final class ChipEntranceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup container;
    public final AuthenticatedActivity activity;
    public final Chip chip;

    public ChipEntranceListener(ViewGroup container, AuthenticatedActivity activity, Chip chip) {
        this.container = container;
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps later layout passes from restarting the animation.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Offset of the progress host when it is visible, otherwise zero
        float translationY = Optional.ofNullable(activity.getSupportActionBar())
                .map(progressHost -> (progressHost.isShowing() ? (Number) progressHost.getHeight() : (Number) 0f).floatValue())
                .orElse(0f);

        // The chip first sits at the offset. With a showing bar 150 px tall and dpToPx returning
        // 32, it starts at 150 and ends at 182.
        chip.setTranslationY(translationY);
        chip.setScaleX(0f);
        // The ViewPropertyAnimator built below starts on its own, and activity.updateAnimator
        // holds onto it.
        chip.setScaleY(0f);

        // Make it animate in
        activity.updateAnimator = chip.animate()
                .withStartAction(new ChipStartAction(chip))
                .scaleX(1f)
                .scaleY(1f)
                .translationY(ViewUtilitiesKt.dpToPx(chip.getContext(), 16f) + translationY);
    }
}
