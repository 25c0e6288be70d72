/*
 * Transition that applies the result's drawable straight to the image target without animation: a
 * success result goes to the target's g method, an error result to its i method, and any other
 * result type changes nothing.
 */
package unnamed;

import coil.target.ImageViewTarget;

import kotlin.coroutines.Continuation;

public final class NoneTransition implements Transition2 {
    public static final NoneTransition INSTANCE = new NoneTransition();

    @Override
    public Object transition(ImageViewTarget var1, RequestResult var2, Continuation var3) {
        if (var2 instanceof SuccessfulResult) {
            var1.g(((SuccessfulResult)var2).drawable);
        } else if (var2 instanceof ErrorResult2) {
            var1.i(var2.getDrawable());
        }

        return VoidResult.INSTANCE;
    }

    @Override
    public String toString() {
        return "coil.transition.NoneTransition";
    }
}
