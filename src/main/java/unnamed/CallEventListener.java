/*
 * Base listener for okhttp call lifecycle events whose hooks do nothing beyond null checks, so
 * subclasses override only the events they need. NONE is a shared no-op instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;
import okhttp3.Connection;
import okhttp3.Call;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public abstract class CallEventListener {
	public static final CallEventListener NONE = new NoOpCallEventListener();

	/**
	 * Only the address and proxy are checked here; call, protocol and ioe may be null.
	 */
	public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
		Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
		Intrinsics.checkNotNullParameter(proxy, "proxy");
	}

	public void connectionAcquired(Call call, Connection connection) {
		Intrinsics.checkNotNullParameter(call, "call");
	}

	public void callFailed(Call call, IOException ioe) {
		Intrinsics.checkNotNullParameter(call, "call");
	}

	public void callEnd(Call call, IOException ioe) {
		Intrinsics.checkNotNullParameter(call, "call");
	}

}
