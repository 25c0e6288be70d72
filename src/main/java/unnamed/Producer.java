/*
 * Abstract supplier of a T through create; the constructor's int argument is not used.
 */
package unnamed;

public abstract class Producer<T> {
    public Producer(int i) {
    }

    public abstract T create();
}
