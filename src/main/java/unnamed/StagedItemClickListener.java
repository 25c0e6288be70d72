/*
 * Forwards a click on a staged asset view to the owning adapter's action listener together with
 * the item's media. The kind fixed at construction chooses between remove, open and retry, so a
 * single class can be attached to views that need different actions.
 */
package unnamed;

import android.view.View;

public final class StagedItemClickListener implements View.OnClickListener {

    public final StagedAssetState item;
    public final StagedAssetAdapter owner;
    public final int kind;

    public StagedItemClickListener(StagedAssetAdapter owner, StagedAssetState item, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so every kind stores the same owner and item.
        switch (kind) {
            default:
                this.owner = owner;
                this.item = item;
        }
    }

    @Override
    public final void onClick(View it) {
        // Several kinds share one action: 0, 2 and 5 remove; 1 and 4 (row taps) open the asset; 3
        // and any unlisted kind (retry chips) retry.
        switch (kind) {
            case 0:
                // The listener is read from the adapter on each click instead of being captured at
                // construction.
                owner.actionListener.onRemove(item.getMedia());
                break;

            case 1:
                owner.actionListener.onClick(item.getMedia());
                break;

            case 2:
                owner.actionListener.onRemove(item.getMedia());
                break;
            case 3:
                owner.actionListener.onRetry(item.getMedia());
                break;
            case 4:
                owner.actionListener.onClick(item.getMedia());
                break;
            case 5:
                owner.actionListener.onRemove(item.getMedia());
                break;
            default:
                owner.actionListener.onRetry(item.getMedia());
                break;
        }
    }
}
