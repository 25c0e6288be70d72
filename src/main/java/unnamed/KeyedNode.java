package unnamed;

public interface KeyedNode extends KeyedContainer {

  /**
   * Get the key for this {@code KeyedNode} instance.
   *
   * @return The key.
   */
  public IdProvider getKey();

  /**
   * Narrows the inherited lookup so children are KeyedNode too.
   */
  @Override
  public KeyedNode get(IdProvider key);
}
