/*
 * Holds one ValueSource value, fixed at construction.
 */
package unnamed;

public class ValueHolder2 {
    public final ValueSource value;

    public ValueHolder2(ValueSource value) {
        this.value = value;
    }
}
