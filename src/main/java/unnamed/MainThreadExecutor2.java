/*
 * Runs each command by posting it to a handler on the main looper, or to a handler supplied by the
 * caller. The kind field records which constructor path was taken, and every branch of execute
 * posts the command the same way.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executor that posts work to a handler, by default on the main thread. */
public final class MainThreadExecutor2 implements Executor {
  public final int kind;
  public final Handler handler;

  /**
   * Uses the given handler as is, with kind 0.
   */
  public MainThreadExecutor2(Handler handler) {
    this.kind = 0;
    this.handler = handler;
  }

  public MainThreadExecutor2(int kind) {
    this.kind = kind;
    // Any kind other than 2 gets the Play services handler class on the main looper; kind 2 gets a
    // plain Handler on it.
    if (kind != 2) {
      this.handler = new com.google.android.gms.internal.common.zzi(Looper.getMainLooper());
      return;
    }
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void execute(Runnable command) {
    switch (this.kind) {
      case 0:
        this.handler.post(command);
        return;
      case 1:
        this.handler.post(command);
        return;
      default:
        this.handler.post(command);
        return;
    }
  }
}
