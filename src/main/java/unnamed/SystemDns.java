/*
 * Resolves host names through the platform resolver for OkHttp, returning all addresses found as a
 * list.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Dns;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDns implements Dns {
  public List lookup(String host) {
    try {
      Intrinsics.checkNotNullParameter(host, "hostname");
      try {
        InetAddress[] result = InetAddress.getAllByName(host);
        Intrinsics.checkNotNullExpressionValue(result, "InetAddress.getAllByName(hostname)");
        return ArraysKt.toList(result);
      } catch (NullPointerException e) {
        UnknownHostException nsae = new UnknownHostException(Intrinsics.stringPlus("Broken system behaviour for dns lookup of ", host));
        nsae.initCause(e);
        throw nsae;
      }
    } catch (Throwable t) {
      // Lets checked exceptions pass without a throws clause.
      throw rethrow(t);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
