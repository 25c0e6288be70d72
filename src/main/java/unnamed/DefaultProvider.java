/*
 * Interface exposing one shared DefaultProviderImpl instance as its DEFAULT constant.
 */
package unnamed;

public interface DefaultProvider {
    DefaultProvider DEFAULT = new DefaultProviderImpl();
}
