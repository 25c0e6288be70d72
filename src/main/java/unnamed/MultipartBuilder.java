package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Starts with a random-UUID boundary, the default media type and no parts. Only mediaType can be
 * reassigned.
 */
public final class MultipartBuilder {

	public final ByteSequence body;
	public MediaType mediaType;

	public final List parts;

	public MultipartBuilder() {
        // A random UUID serves as the boundary.
        String uuid = UUID.randomUUID().toString();
        KotlinRuntime.checkExpressionNotNull(uuid, "UUID.randomUUID().toString()");
        KotlinRuntime.checkParameterNotNull(uuid, "boundary");
        body = ByteSequence.Companion.fromString(uuid);
        mediaType = MultipartPayload.DEFAULT_TYPE;
        parts = new ArrayList<>();
	}

}
