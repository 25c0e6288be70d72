/*
 * Shared singleton of DefaultArgsBase built with a null argument.
 */
package unnamed;

public final class EmptyState extends DefaultArgsBase {

  public static final EmptyState INSTANCE = new EmptyState();

  public EmptyState() {
    super(null);
  }
}
