/*
 * Pairs a mutable Gl target with a context formed by adding HN's a_4 element to the given context;
 * both arguments must be non-null.
 */
package unnamed;

public final class ScopedContext {
    public final Al context;
    public Gl target;

    public ScopedContext(Gl target, Al context) {
        jP.j(target, "target");
        jP.j(context, "context");
        this.target = target;
        Dl dispatcher = ir.a;
        this.context = context.plus(((HF) HN.a).a_4);
    }
}
