package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder implements MarkerSource {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor DESCRIPTOR;

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        ((ClsIdPayload) obj2).add(DESCRIPTOR, ((MessagingClientEventWrapper) obj).messagingClientEvent);
    }

    static {
        // The descriptor is built once, at class load, with one property whose size is 1.
        ControllerRef controllerRefB = new ControllerRef("messagingClientEvent");
        LongList longListBuilder = new LongList(2, (ConstructorMarker) null);
        longListBuilder.size = 1;
        controllerRefB.withProperty(longListBuilder.build());
        DESCRIPTOR = controllerRefB.build();
    }
}
