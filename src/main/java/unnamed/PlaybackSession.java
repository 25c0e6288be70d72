package unnamed;

import okio.Source;
import okio.BufferedSink;
import okhttp3.internal.connection.RealConnection;
import okhttp3.Response;
import okhttp3.Request;

/**
 * Contract for sending a Request and reading its Response, with start, stop and cancel
 * control.
 */
public interface PlaybackSession {

  Response.Builder getStatusFor(boolean expectContinue);

  Source createDataSource(Response response);

  long getLength(Response response);

  BufferedSink createRequest(Request request, long length);


  RealConnection getStatus();

  void prepare(Request request);

  void start();

  void stop();

  void cancel();


}
