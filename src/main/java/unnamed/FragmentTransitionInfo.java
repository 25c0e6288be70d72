package unnamed;

import android.transition.Transition;

/**
 * Holds information about a Fragment View's participation in the Transition.
 */
public class FragmentTransitionInfo extends BroadcastRegistration {
    /**
     * Set only for a pop: from defaultValue when the operation ends visible, from tag otherwise;
     * null for a push or missing state.
     */
    public final Object enterTransition;
    /**
     * Always true in this constructor.
     */
    public final boolean valid;
    /**
     * The transition object for the shared elements, or null when there are no shared elements
     */
    public final Object overlapTransition;

    /**
     * Captures the transition policies of the incoming fragment.
     *
     * @param operation The transaction operation.
     * @param signal The cancellation signal of the operation.
     * @param isPop If this is a pop operation or not.
     * @param overlap Whether a shared element transition is provided.
     */
    public FragmentTransitionInfo(EffectOperation operation, CancelSignal signal, boolean isPop,
            boolean overlap) {
        super(operation, signal);
        AnimationState state;
        if (operation.finalState == OperationState.VISIBLE) {
            if (isPop) {
                // Popping the fragment
                state = operation.fragment.state;
                if (state != null) {
                    Object obj = state.defaultValue;
                    // The default-transition marker counts as no transition.
                    if (obj == BaseFragment.USE_DEFAULT_TRANSITION) {
                        obj = null;
                    }
                    enterTransition = obj;
                } else {
                    enterTransition = null;
                }
            } else {
                // Pushing the fragment
                state = operation.fragment.state;
                enterTransition = null;
            }
            valid = true;
        } else {
            if (isPop) {
                // Popping the fragment
                state = operation.fragment.state;
                if (state != null) {
                    Object obj = state.tag;
                    if (obj == BaseFragment.USE_DEFAULT_TRANSITION) {
                        obj = null;
                    }
                    enterTransition = obj;
                } else {
                    enterTransition = null;
                }
            } else {
                // Pushing the fragment
                state = operation.fragment.state;
                enterTransition = null;
            }
            valid = true;

        }
        // Only a pop with overlap and a non-default shared element transition keeps it; every
        // other case leaves it null.
        if (!overlap) {
            overlapTransition = null;
        } else if (isPop) {
            // Popping the fragment
            state = operation.fragment.state;
            overlapTransition = state != null
                    && state.sharedElementTransition != BaseFragment.USE_DEFAULT_TRANSITION ? state.sharedElementTransition : null;
        } else {
            // Pushing the fragment
            state = operation.fragment.state;
            overlapTransition = null;
        }
    }

    /**
     * Returns the transition implementation that handles the given transition object.
     */
    public final TransitionAdapter toTransition(Object transitionObject) {
        // No transition object means no implementation is needed.
        if (transitionObject == null) {
            return null;
        }
        TransitionAdapter transitionImpl = TransitionSupport.FRAMEWORK;
        // Framework Transition objects always use the framework implementation.
        if (transitionObject instanceof Transition) {
            return transitionImpl;
        }
        transitionImpl = TransitionSupport.SUPPORT;
        // The support implementation may be null; objects it cannot handle fall through to the
        // exception.
        if (transitionImpl != null && transitionImpl.canHandle(transitionObject))  {
            return transitionImpl;
        }
        throw new IllegalArgumentException("Transition "
                + transitionObject + " for fragment "
                + ((EffectOperation) super.operation).fragment + " is not a valid framework "
                + "Transition or AndroidX Transition");
    }
}
