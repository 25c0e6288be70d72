/*
 * Shared Retrofit converter that closes the ResponseBody it receives and returns Kotlin's Unit, so
 * the body content is discarded.
 */
package unnamed;

import kotlin.Unit;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class CloseableCloser implements Converter {
  public static final CloseableCloser instance = new CloseableCloser();

  @Override
  public Object convert(Object x0) {
    ((ResponseBody) x0).close();
    return Unit.INSTANCE;
  }
}
