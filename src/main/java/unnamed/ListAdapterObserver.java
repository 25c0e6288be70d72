/*
 * Observer attached to one nested adapter that forwards its change events to the enclosing list.
 * Each position is shifted by the offset that ListUpdateHelper.getOffset reports for this
 * adapter's state. It also keeps the state's cached itemCount in step with inserts and removals.
 * It flushes the helper when the nested adapter becomes empty or non-empty under the
 * PREVENT_WHEN_EMPTY policy.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards the change events of a nested adapter to the enclosing adapter, shifted by the
 * nested adapter's offset.
 */
public class ListAdapterObserver extends RecyclerView.g {
	
	/**
	 * Shared with the helper: it holds the nested adapter, its cached itemCount and the owning
	 * ListUpdateHelper.
	 */
	public final AdapterState state;

	public ListAdapterObserver(AdapterState state) {
		super();
		this.state = state;
	}

	@Override
    public void a() {
        AdapterState adapterState = this.state;
        // A full change cannot be tracked by a delta, so the count is re-read as adapter.d(). The
        // outer list is then told everything changed before the helper flushes.
        adapterState.itemCount = adapterState.adapter.d();
        ListUpdateHelper helper = this.state.helper;
        ((ListUpdateNotifier) helper.notifier).observable.notifyChanged();
        helper.flush();
    }

    @Override
    public void b(int start, int count) {
        AdapterState adapterState = this.state;
        ListUpdateHelper helper = adapterState.helper;
        // Positions are local to the nested adapter. For example, with an offset of 10, a change
        // at 2 for 3 items is reported as 12 for 3. No payload is sent.
        int offset = helper.getOffset(adapterState);
        ((ListUpdateNotifier) helper.notifier).observable.notifyChanged(start + offset, count, null);
    }

    @Override
    public void c(int start, int count, Object payload) {
        AdapterState adapterState = this.state;
        ListUpdateHelper helper = adapterState.helper;
        int offset = helper.getOffset(adapterState);
        ((ListUpdateNotifier) helper.notifier).observable.notifyChanged(start + offset, count, payload);
    }

    @Override
    public void d(int start, int count) {
        AdapterState adapterState = this.state;
        // The cached count is updated before the outer list is notified. For example, inserting 3
        // items at local position 2 with an offset of 10 sends notifyInserted(12, 3).
        adapterState.itemCount += count;
        ListUpdateHelper helper = adapterState.helper;
        int offset = helper.getOffset(adapterState);
        ListUpdateNotifier helperNotifier = (ListUpdateNotifier) helper.notifier;
        helperNotifier.notifyInserted(start + offset, count);

        // re-check once the adapter is no longer empty
        AdapterState adapterData = this.state;

        // Under PREVENT_WHEN_EMPTY, going from zero to some items must be re-evaluated, so the
        // helper is flushed. Other policies skip the flush.
        if (adapterData.itemCount > 0) {
            if (adapterData.adapter.a_3 == RecyclerView.e.a.PREVENT_WHEN_EMPTY) {
                adapterData.helper.flush();
            }
        }
    }

    @Override
    public void e(int fromPosition, int toPosition, int count) {
        // Checks.checkArgument rejects any move with a count other than 1 before anything is
        // notified. Both the from and to positions get the same offset.
        Checks.checkArgument(count == 1, "moving more than 1 item is not supported in RecyclerView");

        AdapterState adapterState = this.state;
        ListUpdateHelper helper = adapterState.helper;
        int offset = helper.getOffset(adapterState);
        ListUpdateNotifier helperNotifier = (ListUpdateNotifier) helper.notifier;
        helperNotifier.notifyMoved(fromPosition + offset, toPosition + offset);
    }

    @Override
    public void f(int start, int count) {
        AdapterState adapterState = this.state;
        // The count is lowered first. If it has dropped below 1 and the policy is
        // PREVENT_WHEN_EMPTY, the helper is flushed after the removal is forwarded.
        adapterState.itemCount -= count;
        ListUpdateHelper helper = adapterState.helper;
        int offset = helper.getOffset(adapterState);
        ListUpdateNotifier helperNotifier = (ListUpdateNotifier) helper.notifier;
        helperNotifier.notifyRemoved(start + offset, count);

        // re-check once the adapter has become empty
        AdapterState adapterData = this.state;
        if (adapterData.itemCount < 1) {
            if (adapterData.adapter.a_3 == RecyclerView.e.a.PREVENT_WHEN_EMPTY) {
                adapterData.helper.flush();
            }
        }
    }

    @Override
    public void g() {
        // Only flushes the helper. No counts or positions change.
        ListUpdateHelper listUpdateHelper = this.state.helper;
        listUpdateHelper.flush();
    }

}
