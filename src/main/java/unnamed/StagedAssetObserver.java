package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.infrastructure.view.ComposerView;

/** Brings a media item just staged in a composer into view in its staged-media list. */
public final class StagedAssetObserver extends RecyclerView.AdapterDataObserver {
    public final ComposerView composer;

    public StagedAssetObserver(ComposerView composer) {
        this.composer = composer;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.composer.stagedAssetList.scrollToPosition(positionStart);
    }
}
