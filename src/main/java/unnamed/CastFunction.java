package unnamed;

/**
 * Only casts; input that is not a C90 throws ClassCastException, and anything else is returned as
 * is.
 */
public final class CastFunction implements Transformer {

    public static final CastFunction INSTANCE = new CastFunction();

    @Override
    public Object transform(Object call) {
        C90 invokeWithResult = (C90)call;
        return invokeWithResult;
    }
}
