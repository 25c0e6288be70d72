package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Each hook only checks for null, so subclasses override just the events they need. NONE is one
 * shared instance.
 */
public abstract class CallEventListener {
	public static final CallEventListener NONE = new NoOpCallEventListener();

	/**
	 * Only the address and proxy must be non-null; the call, protocol and exception may be null.
	 */
	public void connectFailed(Copyable call, InetSocketAddress inetSocketAddress, Proxy proxy, HttpProtocol protocol, IOException ioe) {
		ParameterChecks.checkParameterNotNull(inetSocketAddress, "inetSocketAddress");
		ParameterChecks.checkParameterNotNull(proxy, "proxy");
	}

	public void connectionAcquired(Copyable call, ConnectionHandle connection) {
		ParameterChecks.checkParameterNotNull(call, "call");
	}

	public void callFailed(Copyable call, IOException ioe) {
		ParameterChecks.checkParameterNotNull(call, "call");
	}

	public void callEnd(Copyable call, IOException ioe) {
		ParameterChecks.checkParameterNotNull(call, "call");
	}

}
