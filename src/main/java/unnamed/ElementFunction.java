/*
 * Behaviour is chosen by kind: kind 0 checks that the argument is a non-null Holder and returns
 * its get result, kind 1 returns whether the argument is null, and every other kind, including
 * NULL_ON_ERROR, returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ElementFunction extends Lambda implements CallbackSink {
    public static final ElementFunction ELEMENT_ACCESSOR = new ElementFunction(0);
    public static final ElementFunction IS_NULL = new ElementFunction(1);
    public static final ElementFunction NULL_ON_ERROR = new ElementFunction(2);
    public final int kind;

    public ElementFunction(int i) {
        super(1);
        this.kind = i;
    }

    @Override // unnamed.CallbackSink
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Holder) obj, "it");
                return ((Holder) obj).get();
            case 1:
                return Boolean.valueOf(obj == null);
            default:
                return null;
        }
    }
}
