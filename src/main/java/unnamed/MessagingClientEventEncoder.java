/*
 * Firebase encoder that writes a MessagingClientEventExtension as one field holding its internal
 * messaging client event. The static initializer builds the field descriptor once, named
 * messagingClientEvent and tagged with protobuf field number 1.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;

public final class MessagingClientEventEncoder implements MarkerSource {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor DESCRIPTOR;

    /**
     * obj must be the extension and obj2 the encoder context; other types fail the casts with
     * ClassCastException.
     */
    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(DESCRIPTOR, ((MessagingClientEventExtension) obj).getMessagingClientEventInternal());
    }

    static {
        FieldDescriptor.Builder controllerRefB = FieldDescriptor.builder("messagingClientEvent");
        AtProtobuf longListBuilder = new AtProtobuf();
        // Tag 1 becomes the field number of this value in the encoded protobuf.
        longListBuilder.tag(1);
        controllerRefB.withProperty(longListBuilder.build());
        DESCRIPTOR = controllerRefB.build();
    }
}
