package unnamed;

/**
 * Contract for sending a RawRequest and reading its RawResponse, with start, stop and cancel
 * control.
 */
public interface PlaybackSession {

  RawResponse.Builder getStatusFor(boolean expectContinue);

  Source createDataSource(RawResponse response);

  long getLength(RawResponse response);

  BufferedSink createRequest(RawRequest request, long length);


  RawConnection getStatus();

  void prepare(RawRequest request);

  void start();

  void stop();

  void cancel();


}
