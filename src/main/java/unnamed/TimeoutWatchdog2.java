/*
 * Okio AsyncTimeout that acts on one target when its deadline passes. The constructor used sets
 * type: 0 for a RealCall, 1 for a Socket. On timeout it cancels the call or closes the socket, and
 * newTimeoutException picks the matching exception type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.connection.RealCall;
import okio.AsyncTimeout;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutWatchdog2 extends AsyncTimeout {
  public final Object target;
  public final int type;

  public TimeoutWatchdog2(RealCall callEnqueuer) {
    this.target = callEnqueuer;
    this.type = 0;
  }

  public TimeoutWatchdog2(Socket socket) {
    this.target = socket;
    this.type = 1;
  }


  @Override public IOException newTimeoutException(IOException cause) {
    switch (type) {
        // Socket timeouts surface as SocketTimeoutException and the call case gets
        // InterruptedIOException; both carry the cause when one is given.
        case 1: {
         SocketTimeoutException ioe = new SocketTimeoutException("timeout");
         if (cause != null) {
          ioe.initCause(cause);
         }
         return ioe;
        }

        default:
        {
            InterruptedIOException ioe = new InterruptedIOException("timeout");
            if (cause != null) {
                ioe.initCause(cause);
            }
            return ioe;
        }
    }

  }

  @Override public void timedOut() {
    switch (type) {
        case 0: {
          RealCall callEnqueuer = (RealCall) target;
          callEnqueuer.cancel();
          break;
        }
        default: {
            // Failures to close are logged as warnings rather than thrown, because timedOut runs
            // on the timeout watchdog thread and not on the caller's.
            try {
                final Socket socket = (Socket) target;
                socket.close();
              } catch (AssertionError e) {
                // An AssertionError is swallowed only when Okio identifies it as the Android
                // getsockname error; any other is rethrown.
                if (okio.Okio.isAndroidGetsocknameError(e)) {
                  YY.logger.log(Level.WARNING, Intrinsics.stringPlus("Failed to close timed out socket ", (Socket) target), e);
                } else {
                  throw e;
                }
              } catch (Exception e) {
                YY.logger.log(Level.WARNING, Intrinsics.stringPlus("Failed to close timed out socket ", (Socket) target), e);
              }
              break;
        }
    }

  }
}
