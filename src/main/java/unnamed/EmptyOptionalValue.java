/*
 * Flag provider whose get always returns false. Its identity is tied to FlagFunction.INSTANCE, so
 * an instance equals any FlagProvider that is also a FunctionAdapter reporting that same delegate.
 */
package unnamed;

public final class EmptyOptionalValue implements FlagProvider, FunctionAdapter {
    public EmptyOptionalValue(FlagLambda lambda) {
    }

    @Override
    public final boolean get() {
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return FlagFunction.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // The hash is the delegate's hash, so instances that compare equal also hash alike.
        return FlagFunction.INSTANCE.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FlagProvider && other instanceof FunctionAdapter ? Checks.areEqual(FlagFunction.INSTANCE, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }
}
