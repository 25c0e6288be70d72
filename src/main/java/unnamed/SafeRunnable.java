package unnamed;

//safe runnable
public abstract class SafeRunnable implements Runnable {

  public final ErrorHandler errorHandler;

  public SafeRunnable(ErrorHandler errorHandler) {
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
      if (errorHandler != null) {
        errorHandler.onError(e);
      }
    }
  }
}
