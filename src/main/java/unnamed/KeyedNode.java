package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface KeyedNode extends CoroutineContext.Element {

  /**
   * Get the key for this {@code KeyedNode} instance.
   *
   * @return The key.
   */
  public CoroutineContext.Key getKey();

  /**
   * Narrows the inherited lookup so children are KeyedNode too.
   */
  @Override
  public KeyedNode get(CoroutineContext.Key key);
}
