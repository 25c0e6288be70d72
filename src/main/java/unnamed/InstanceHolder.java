/*
 * Stateless singleton consumer that casts its argument to ConsumerTarget and submits Markers.of
 * applied to a new Marker(1).
 */
package unnamed;

public final class InstanceHolder implements ObjectConsumer {
    @Override
    public final void accept(Object object) {
        ConsumerTarget consumerTarget = (ConsumerTarget) object;
        consumerTarget.submit(Markers.of(new Marker(1)));
    }

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
