package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDns implements DnsResolver {
  public List lookup(String host) {
    try {
      NullChecks.checkParameter(host, "hostname");
      try {
        InetAddress[] result = InetAddress.getAllByName(host);
        NullChecks.checkExpression(result, "InetAddress.getAllByName(hostname)");
        return ArraysAsList.toList(result);
      } catch (NullPointerException e) {
        UnknownHostException nsae = new UnknownHostException(StringUtil2.concat("Broken system behaviour for dns lookup of ", host));
        nsae.initCause(e);
        throw nsae;
      }
    } catch (Throwable t) {
      // This passes the checked UnknownHostException through without a throws clause.
      throw rethrow(t);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
