/*
 * Abstract base for actions: each instance gets its own StateHolder built from EmptyContext.c and
 * null, subclasses implement process and run, and isAvailable defaults to false.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class AsyncAction {

    public final StateHolder state;

    {
        EmptyContext empty = EmptyContext.c;
        this.state = new StateHolder(empty, null);
    }

    public abstract Object process(w10 state);

    public abstract Object run(ActionContext context, Continuation continuation);

    public boolean isAvailable() {
        return false;
    }
}
