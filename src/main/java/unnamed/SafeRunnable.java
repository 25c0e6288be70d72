/*
 * Runnable base that runs execute and routes any Exception to an optional task completion source.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

//safe runnable
public abstract class SafeRunnable implements Runnable {

  public final TaskCompletionSource errorHandler;

  public SafeRunnable(TaskCompletionSource errorHandler) {
    this.errorHandler = errorHandler;
  }

  public SafeRunnable() {
    errorHandler = null;
  }

  public abstract void execute();

  @Override
  public final void run() {
    try {
      execute();
    } catch (Exception e) {
      // Without a handler the exception is dropped; trySetException leaves an already completed
      // task unchanged.
      if (errorHandler != null) {
        errorHandler.trySetException(e);
      }
    }
  }
}
