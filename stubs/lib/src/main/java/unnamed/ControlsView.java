package unnamed;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Stands for the previous/next button state of ExoPlayer 2.14's PlayerControlView inside a
 * PlayerView: set the fields, then updateNavigation() applies them through the view.
 */
public class ControlsView {
    private final PlayerView playerView;
    public boolean showPreviousButton = true;
    public boolean showNextButton = true;

    public ControlsView(PlayerView playerView) {
        this.playerView = playerView;
    }

    public void updateNavigation() {
        playerView.setShowPreviousButton(showPreviousButton);
        playerView.setShowNextButton(showNextButton);
    }
}
