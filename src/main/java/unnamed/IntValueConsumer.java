/*
 * Consumer that passes a fixed int, set at construction, to each ConsumerTarget it receives.
 */
package unnamed;

public final class IntValueConsumer implements Consumer {
    public final int value;

    public IntValueConsumer(int n) {
        this.value = n;
    }

    @Override
    public final void accept(Object object) {
        int n = this.value;
        ((ConsumerTarget)object).accept(n);
    }
}
