/*
 * Stateless transformer that reads a response body with TypesUtil.read and then closes it.
 */
package unnamed;

import okhttp3.ResponseBody;

public final class UseFunction implements Transformer
{
    public static final UseFunction INSTANCE;
    
    @Override
    public final Object transform(final Object receiver) {
        final ResponseBody responseBody = (ResponseBody)receiver;
        try {
            return TypesUtil.read(responseBody);
        }
        finally {
            // Closes the body even when reading throws, which releases the underlying OkHttp
            // resources.
            responseBody.close();
        }
    }
    
    static {
        INSTANCE = new UseFunction();
    }
}
