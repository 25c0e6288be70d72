package unnamed;

import android.view.View;

public final class StagedItemClickListener implements View.OnClickListener {

    public final ResultWrapper item;
    public final StagedAssetAdapter owner;
    public final int kind;

    public StagedItemClickListener(StagedAssetAdapter owner, ResultWrapper item, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = owner;
                this.item = item;
        }
    }

    @Override
    public final void onClick(View it) {
        // Several kinds share one action: 0, 2 and 5 remove; 1 and 4 retry; 3 and any unlisted
        // kind edit.
        switch (kind) {
            case 0:
                owner.actionListener.onRemove(item.value);
                break;

            case 1:
                owner.actionListener.onRetry(item.value);
                break;

            case 2:
                owner.actionListener.onRemove(item.value);
                break;
            case 3:
                owner.actionListener.onEdit(item.value);
                break;
            case 4:
                owner.actionListener.onRetry(item.value);
                break;
            case 5:
                owner.actionListener.onRemove(item.value);
                break;
            default:
                owner.actionListener.onEdit(item.value);
                break;
        }
    }
}
