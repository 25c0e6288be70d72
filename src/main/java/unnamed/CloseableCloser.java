package unnamed;

public final class CloseableCloser implements Transformer {
  public static final CloseableCloser instance = new CloseableCloser();

  /**
   * The input must be a ResponseBody, and it is closed here.
   */
  @Override
  public Object transform(Object x0) {
    ((ResponseBody) x0).close();
    return VoidResult.INSTANCE;
  }
}
