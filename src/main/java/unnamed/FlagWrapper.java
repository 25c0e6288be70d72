/*
 * Flag wrapper reporting an enabled state fixed at construction.
 */
package unnamed;

public class FlagWrapper extends FlagBase {

  public final boolean enabled;

  public FlagWrapper(Flag flag, boolean enabled) {
    super(flag);
    this.enabled = enabled;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }
}
