package unnamed;

public abstract class StringBuilders {
  /**
   * Seeds the builder with s so callers can keep appending.
   */
  public static StringBuilder newStringBuilder(String s) {
    return new StringBuilder().append(s);
  }

  /**
   * Same as newStringBuilder: a builder that starts with s.
   */
  public static StringBuilder create(String s) {
    return new StringBuilder().append(s);
  }
}
