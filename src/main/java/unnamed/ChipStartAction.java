package unnamed;

import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * Start action of the restart chip's entrance animation: the chip becomes visible as it starts to
 * grow.
 */
public final class ChipStartAction implements Runnable {
    public final Chip chip;

    public ChipStartAction(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void run() {
        chip.setVisibility(View.VISIBLE);
    }
}
