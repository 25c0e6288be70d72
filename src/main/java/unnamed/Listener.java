/*
 * Callback that receives each Update through onUpdate.
 */
package unnamed;

public interface Listener {
	void onUpdate(Update update);
}
