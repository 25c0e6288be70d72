/*
 * Transformer that returns its argument cast to ResponseBody; a non-ResponseBody argument throws
 * ClassCastException, and null passes through.
 */
package unnamed;

import okhttp3.ResponseBody;

public final class CastFunction implements Transformer {

    public static final CastFunction INSTANCE = new CastFunction();

    @Override
    public Object transform(Object call) {
        ResponseBody invokeWithResult = (ResponseBody)call;
        return invokeWithResult;
    }
}
