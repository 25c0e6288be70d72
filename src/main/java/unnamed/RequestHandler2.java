/*
 * Turns a RequestInput into a RequestResult; initialValue is always 0.
 */
package unnamed;

public interface RequestHandler2 {

    int initialValue = createInitialValue();

    static int createInitialValue() {

        return 0;
    }

    RequestResult handle( RequestInput input );
}
