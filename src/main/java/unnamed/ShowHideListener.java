/*
 * Deprecated pair of callbacks for becoming shown and becoming hidden.
 */
package unnamed;

@Deprecated
public interface ShowHideListener {
    void onShown();
    void onHidden();
}
