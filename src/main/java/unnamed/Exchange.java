/*
 * Carries one request/response exchange over a codec. It creates the request body sink, can take
 * over the connection's socket streams, reads response headers, and passes every ending through
 * finish into the call. trackFailure records an IOException in two places: with the finder, and on
 * the connection under the connection's lock, where it may set a flag and bump counters.
 * readResponseHeaders reports and records IOExceptions before rethrowing them unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Objects;

public final class Exchange {
   public final CallEnqueuer call;
   public final CallEventListener eventListener;
   public final ExchangeFinder finder;
   public final PlaybackSession codec;
   public final RealConnection connection;
   public boolean bodyPending;

   public Exchange(CallEnqueuer call, CallEventListener eventListener, ExchangeFinder finder, PlaybackSession codec) {
      Intrinsics.j(eventListener, "eventListener");
      this.call = call;
      this.eventListener = eventListener;
      this.finder = finder;
      this.codec = codec;
      // The connection is read from the codec once here and kept for the exchange's lifetime.
      this.connection = this.codec.getStatus();
   }

   public final BufferedSink newRequestBody(Request request, boolean duplex) {
      // bodyPending records whether the request body was opened in duplex mode.
      this.bodyPending = duplex;
      Scope2 body = request.a_7;
      Intrinsics.h(body);
      long contentLength = body.contentLength();
      Objects.requireNonNull(this.eventListener);
      Intrinsics.j(this.call, "call");
      // The same content length goes to the codec and to the wrapping ExchangeRequestBody.
      BufferedSink sink = this.codec.createRequest(request, contentLength);
      return new ExchangeRequestBody(this, sink, contentLength);
   }

   public final void notifyRequestHeadersEnd() {
      Objects.requireNonNull(this.eventListener);
      Intrinsics.j(this.call, "call");
   }

   public final ExchangeStreams openStreams() throws SocketException {
      // The call is told first, then the socket, source and sink are taken from the connection,
      // each one passed to Intrinsics.h before use.
      this.call.enterNetworkExchange();
      RealConnection connection = this.codec.getStatus();
      Objects.requireNonNull(connection);
      Intrinsics.j(this, "exchange");
      Socket socket = connection.b_2;
      Intrinsics.h(socket);
      ConnectionSource source = connection.a_7;
      Intrinsics.h(source);
      ConnectionSink sink = connection.a_4;
      Intrinsics.h(sink);
      // A timeout of 0 disables the read timeout on the raw socket, so reads on the returned
      // streams can block indefinitely.
      socket.setSoTimeout(0);
      connection.l();
      return new ExchangeStreams(this, source, sink, true, source, sink);
   }

   public final RawResponse.Builder readResponseHeaders(boolean expectContinue) {
      try {
         // A null builder is returned as is; a non-null builder is linked back to this exchange
         // first.
         RawResponse.Builder builder = this.codec.getStatusFor(expectContinue);
         if (builder != null) {
            Intrinsics.j(this, "deferredTrailers");
            builder.exchange = this;
         }

         return builder;
      } catch (Exception e) {
         if (e instanceof IOException) {
            this.eventListener.responseFailed(this.call, (IOException)e);
            this.trackFailure((IOException)e);
         }

         // Exceptions that are not IOExceptions skip the reporting but are rethrown the same way.
         // sneakyThrow lets checked exceptions pass without a throws clause.
         throw Exchange.<RuntimeException>sneakyThrow(e);
      }
   }

   public final void trackFailure(IOException e) {
      this.finder.c(e);
      RealConnection connection = this.codec.getStatus();
      CallEnqueuer call = this.call;
      synchronized(connection) {
         Intrinsics.j(call, "call");
         if (e instanceof StreamResetException) {
            if (((StreamResetException)e).a == ErrorCode.REFUSED_STREAM) {
               // A refused stream only marks the connection from the second refusal on. The
               // counter c reaches 1 on the first refusal and 2 on the second, and only then does
               // the check pass.
               if (++connection.c > 1) {
                  connection.a_10 = true;
                  connection.a++;
               }
            } else if (((StreamResetException)e).a != ErrorCode.CANCEL || !call.canceled) {
               connection.a_10 = true;
               connection.a++;
            }
         } else if (!connection.j() || e instanceof ConnectionShutdownException) {
            connection.a_10 = true;
            if (connection.b == 0) {
               connection.d(call.client, connection.a_11, e);
               connection.a++;
            }
         }
      }
   }

   public final IOException finish(long bodyBytesSent, boolean responseDone, boolean requestDone, IOException e) {
      if (e != null) {
         // The failure is recorded on the finder and the connection before any listener hears of
         // it.
         this.trackFailure(e);
      }

      // Request and response completion are reported independently, so a single call can report
      // both.
      if (requestDone) {
         if (e != null) {
            this.eventListener.requestFailed(this.call, e);
         } else {
            Objects.requireNonNull(this.eventListener);
            Intrinsics.j(this.call, "call");
         }
      }

      if (responseDone) {
         if (e != null) {
            this.eventListener.responseFailed(this.call, e);
         } else {
            Objects.requireNonNull(this.eventListener);
            Intrinsics.j(this.call, "call");
         }
      }

      // callDone receives the same flags and exception, and whatever it returns becomes this
      // method's result.
      return this.call.callDone(this, requestDone, responseDone, e);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
