/*
 * Relays list changes and boundary loading states from a ViewHolderState to its adapter and view
 * state. The three notify methods forward ranges to the adapter held through the binding's
 * wrapper. setBoundary replaces one anchor slot in the start or end SelectionState, marks the
 * state dirty and applies it, but only when the stored value actually changes.
 */
package unnamed;

import java.util.Objects;

public final class StateMutator {
    public final ViewHolderState holder;

    public StateMutator(ViewHolderState viewHolderState) {
        this.holder = viewHolderState;
    }

    /**
     * Throws NullPointerException if the holder has no binding yet. A count of zero or less sends
     * nothing to the adapter; the same holds for the two methods below.
     */
    public void notifyItemRangeChanged(int i, int i2) {
        HolderBinding binding = this.holder.binding;
        Objects.requireNonNull(binding);
        if (i2 > 0) {
            binding.wrapper.adapter.notifyItemRangeChanged(i, i2, null);
        }
    }

    public void notifyItemRangeRemoved(int i, int i2) {
        HolderBinding binding = this.holder.binding;
        Objects.requireNonNull(binding);
        if (i2 > 0) {
            binding.wrapper.adapter.notifyItemRangeRemoved(i, i2);
        }
    }

    public void notifyItemRangeInserted(int i, int i2) {
        HolderBinding binding = this.holder.binding;
        Objects.requireNonNull(binding);
        if (i2 > 0) {
            binding.wrapper.adapter.notifyItemRangeInserted(i, i2);
        }
    }

    /**
     * z chooses the start state when true, the end state otherwise. The anchor's ordinal picks the
     * slot: 0 is the first anchor state, 1 the second and 2 the third. For example, z = false with
     * ordinal 1 reads endState.secondAnchorState.
     */
    public void setBoundary(SelectionAnchor selectionAnchor, boolean z, LoadingStateBase loadingStateBase) {
        ViewState3 state = this.holder.state;
        Objects.requireNonNull(state);
        SelectionState startState = z ? state.startState : state.endState;
        // Value currently stored for the given anchor
        LoadingStateBase current;
        if (startState == null) {
            current = null;
        } else {
            int ordinal = selectionAnchor.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoMatchingCaseException();
                    }
                    current = startState.thirdAnchorState;
                } else {
                    current = startState.secondAnchorState;
                }
            } else {
                current = startState.firstAnchorState;
            }
        }
        // An unchanged value returns early, so the state is neither marked dirty nor applied
        // again.
        if (Checks.areEqual(current, loadingStateBase)) {
            return;
        }
        ViewState3 state2 = this.holder.state;
        Objects.requireNonNull(state2);
        state2.dirty = true;
        if (z) {
            SelectionState startState2 = state2.startState;
            // With no state yet, the update starts from SelectionState.DEFAULT, so the first write
            // creates a full state holding just this anchor's value.
            SelectionState source = startState2 != null ? startState2 : SelectionState.DEFAULT;
            SelectionState copyWith = source.copyWith(selectionAnchor, loadingStateBase);
            state2.startState = copyWith;
            Checks.areEqual(copyWith, startState2);
        } else {
            SelectionState endState = state2.endState;
            SelectionState endSource = endState != null ? endState : SelectionState.DEFAULT;
            SelectionState copyWith2 = endSource.copyWith(selectionAnchor, loadingStateBase);
            state2.endState = copyWith2;
            Checks.areEqual(copyWith2, endState);
        }
        // Applied only after the new start or end state has been stored, so apply sees the updated
        // selection.
        state2.apply();
    }
}
