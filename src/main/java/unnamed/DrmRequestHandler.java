/*
 * Runs DRM provisioning and key requests on the looper it is given and posts each outcome to the
 * session's event handler. postRequest wraps the payload in a RequestInfo and queues it.
 * handleMessage executes the request through the session's media DRM and, on a
 * DrmRequestException, asks maybeRetryRequest whether to requeue a copy after a delay. Results and
 * exceptions both travel as a Pair of request data and result, under the original what code.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

@SuppressLint("HandlerLeak")
public class DrmRequestHandler extends Handler {

  /**
   * Read only under this handler's lock; once true, neither results nor retries are sent.
   */
  public boolean released;
  public final DrmSessionState sessionHolder;

  public DrmRequestHandler(DrmSessionState sessionRunnable, Looper looper) {
    super(looper);
    this.sessionHolder = sessionRunnable;
  }

  /**
   * The what code picks the request: 0 for provisioning, 1 for a key request, and any other value
   * ends as a RuntimeException result. Each request takes the next counter id and the current
   * elapsed time.
   */
  public void postRequest(int what, Object arg1, boolean allowRetry) {
    RequestInfo requestInfo =
        new RequestInfo(
            RequestIds.COUNTER.getAndIncrement(),
            allowRetry,
            SystemClock.elapsedRealtime(),
            arg1);
    obtainMessage(what, requestInfo).sendToTarget();
  }

  @Override
  public void handleMessage(Message msg) {
    RequestInfo requestInfo = (RequestInfo) msg.obj;
    Object result = null;
    try {
      switch (msg.what) {
        case 0:
          result = sessionHolder.mediaDrm.executeProvisionRequest((ProvisionRequest) requestInfo.data);
          break;
        case 1:
          result = sessionHolder.mediaDrm.executeKeyRequest(sessionHolder.sessionId, (EncodedPayload) requestInfo.data);
          break;
        default:
          // Caught by the generic catch below, so an unknown what code is logged and delivered as
          // the result.
          throw new RuntimeException();
      }
    } catch (DrmRequestException e) {
      // A scheduled retry delivers the result later.
      if (maybeRetryRequest(msg, e)) {
        return;
      }
      // Retry was refused, so the exception itself becomes the delivered result.
      result = e;
    } catch (Exception e) {
      result = e;
      Logs.error("DefaultDrmSession", "Key/provisioning request produced an unexpected exception. Not retrying.", e);
    }
    RetryPolicy loadErrorHandlingPolicy = sessionHolder.loadErrorHandlingPolicy;
    long requestTask = requestInfo.requestTask;

    Objects.requireNonNull(loadErrorHandlingPolicy);
    synchronized (this) {
      if (!released) {
        sessionHolder.eventHandler.obtainMessage(msg.what, Pair.create(requestInfo.data, result))
            .sendToTarget();
      }
    }
  }


  private boolean maybeRetryRequest(Message originalMessage, DrmRequestException e) {
    boolean willRetry = true;
    RequestInfo requestInfo = (RequestInfo) originalMessage.obj;
    // errorCount lives on the RequestInfo that retries reuse, so it grows across attempts; a
    // retryable request is retried only while the count stays within the policy's
    // minimumRetryCount(3).
    if (!requestInfo.allowRetry || ++requestInfo.errorCount > sessionHolder.loadErrorHandlingPolicy.minimumRetryCount(3)) {
      willRetry = false;
    }

    if (!willRetry) {
      return false;
    } else {
      Object cancelable = RequestIds.COUNTER;
      long requestTask = SystemClock.elapsedRealtime();
      long elapsedRealtime = SystemClock.elapsedRealtime();

      // A cause that is not an IOException is wrapped in FrameException so that the type checks
      // below always see an IOException.
      IOException finalError = (!(e.getCause() instanceof IOException))?new FrameException(e.getCause()):(IOException)e.getCause();
      RetryPolicy loadErrorHandlingPolicy = sessionHolder.loadErrorHandlingPolicy;
      int errorCount = requestInfo.errorCount;
      long retryDelayMs;
      // These failures are not retried; others back off by one second per attempt, up to five seconds.
      if (!(finalError instanceof ParseFailureException) && !(finalError instanceof FileNotFoundException)
          && !(finalError instanceof CleartextBlockedException) && !(finalError instanceof UnexpectedLoadException)) {
        errorCount--;
        // The delay is (errorCount - 1) seconds: the first failure waits 0 ms, the third 2000 ms,
        // and the seventh and later are capped at 5000 ms.
        retryDelayMs = Math.min(errorCount * 1000, 5000);
      } else {
        // Sentinel meaning no retry; the check below then returns false.
        retryDelayMs = -9223372036854775807L;
      }

      if (retryDelayMs != -9223372036854775807L) {
        synchronized (this) {
          if (!released) {
            // Message.obtain copies the message but keeps the same RequestInfo object, so the
            // incremented error count carries into the next attempt.
            sendMessageDelayed(Message.obtain(originalMessage), retryDelayMs);
            return true;
          }
        }
      }
      return false;
    }
  }
}
