package unnamed;

/**
 * Stands for the anonymous subclass of AndroidX customview's AbsSavedState that is its EMPTY_STATE
 * sentinel, here for the project's copy BaseSavedState: a saved state without a parent state.
 */
public final class EmptySavedState extends BaseSavedState {
    public EmptySavedState() {
        super((DefaultNode) null);
    }
}
