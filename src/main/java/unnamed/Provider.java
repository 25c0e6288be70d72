/*
 * Interface that declares nothing beyond what Supplier already has.
 */
package unnamed;

public interface Provider extends Supplier {}
