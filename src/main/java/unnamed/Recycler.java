/*
 * Object container contract: add, take, peek, clear and flush.
 */
package unnamed;

public interface Recycler {
    void clear();

    void add(Object obj);

    Object take();

    Object peek();

    void flush();
}
