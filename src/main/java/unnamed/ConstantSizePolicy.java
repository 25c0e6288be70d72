/*
 * Size policy that ignores the size and the context and returns the fixed answer given at
 * construction; only a null size is rejected.
 */
package unnamed;

public final class ConstantSizePolicy extends SizePolicy {
    public final boolean accepting;
    public ConstantSizePolicy(boolean accepting) {
        super(null);
        this.accepting = accepting;
    }

    @Override
    public boolean accepts(Size size, Context2 called
    ) {
        Intrinsics.checkNotNullParameter(size, "size");
        return accepting;
    }
}
