/*
 * Base for dispatchers that act as a context element registered under InterceptorKey.INSTANCE;
 * subclasses supply dispatch. get and minusKey resolve keys the same way. The interceptor key
 * matches this element directly. A SubtypeKey matches when it is this element's key or sits above
 * it, and its holder's result for this element then decides the outcome.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TaskDispatcher extends AbstractContextElement implements Interceptor {
    public static final DefaultDispatchers Key = new DefaultDispatchers(null);

    public TaskDispatcher() {
        super(InterceptorKey.INSTANCE);
    }

    /**
     * False only for UnconfinedDispatcher instances; every other subclass reports that dispatch is
     * needed unless it overrides this.
     */
    public boolean isDispatchNeeded(TaskContext al) {
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public TaskContext minusKey(Listener4 key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof SubtypeKey) {
            SubtypeKey c = (SubtypeKey) key;
            Listener4 key2 = getKey();
            Intrinsics.checkNotNullParameter(key2, "key");
            if (key2 == c || c.topKey == key2) {
                Intrinsics.checkNotNullParameter(this, "element");
                if (!(c.holder.invoke(this) == null)) {
                    return EmptyContext.INSTANCE;
                }
            }
        } else if (InterceptorKey.INSTANCE == key) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }

    /**
     * Delegates straight to dispatch, adding nothing unless a subclass overrides it.
     */
    public void dispatchSafely(TaskContext al, Runnable runnable) {
        dispatch(al, runnable);
    }

    public abstract void dispatch(TaskContext al, Runnable runnable);

    @Override
    public KeyedNode get(Listener4 key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof SubtypeKey) {
            SubtypeKey c = (SubtypeKey) key;
            Listener4 key2 = getKey();
            Intrinsics.checkNotNullParameter(key2, "key");
            // A subtype key matches when it is this element's key or sits on top of it.
            if (key2 == c || c.topKey == key2) {
                Intrinsics.checkNotNullParameter(this, "element");
                // A holder result that is not a KeyedNode, or null, makes get return null.
                KeyedNode keyedElement = (KeyedNode) c.holder.invoke(this);
                if (keyedElement instanceof KeyedNode) {
                    return keyedElement;
                }
                return null;
            }
        } else if (InterceptorKey.INSTANCE == key) {
            return this;
        }
        return null;
    }

    @Override
    public String toString() {
        // Prints the runtime class's simple name, '@' and DebugStrings.hexAddress(this).
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }
}
