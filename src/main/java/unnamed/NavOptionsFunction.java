/*
 * Packs three small one-argument functions into one class, chosen by kind. Kind 0 finds the graph
 * that a destination starts, kind 1 marks a ParseState as finished, and kind 2 passes its argument
 * through unchanged. The three shared instances cover kinds 0, 1 and 2.
 */
package unnamed;

public final class NavOptionsFunction extends Lambda implements CallbackSink {
    public static final NavOptionsFunction DESTINATION_FINDER = new NavOptionsFunction(0);
    public static final NavOptionsFunction NAV_OPTIONS_BUILDER = new NavOptionsFunction(1);
    public static final NavOptionsFunction IDENTITY = new NavOptionsFunction(2);
    // Selects which of the three functions this instance performs.
    public final int kind;

    public NavOptionsFunction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Hasher it = (Hasher) obj;
                Intrinsics.checkNotNullParameter(it, "destination");
                NavigationGraph graph = it.parent;
                // Returns the parent only when the destination is that graph's start destination.
                // A destination with no parent, or any other child, gives null.
                if (graph == null || graph.startDestinationId != it.id) {
                    return null;
                }
                return graph;
            case 1:
                ParseState it2 = (ParseState) obj;
                Intrinsics.checkNotNullParameter(it2, "$this$navOptions");
                // Sets finished on the receiver and returns the shared VoidResult.
                it2.finished = true;
                return VoidResult.INSTANCE;
            default:
                // Kind 2, and any other kind value, returns the argument as is.
                return obj;
        }
    }
}
