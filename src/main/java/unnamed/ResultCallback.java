/*
 * Callback interface that receives one result object of any type.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
