/*
 * Single-method callback that receives one value of any type.
 */
package unnamed;

public interface Consumer {
    public void accept(Object value);
}
