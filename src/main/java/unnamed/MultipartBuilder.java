/*
 * Sets up the initial state for building a multipart body. The boundary is a random UUID encoded
 * as UTF-8 bytes, the media type defaults to multipart/mixed, and the list of parts starts empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;
import okhttp3.MediaType;
import okio.ByteString;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MultipartBuilder {

	public final ByteString body;
	/**
	 * This field is not final, so the default media type can be replaced after construction.
	 */
	public MediaType mediaType;

	public final List parts;

	public MultipartBuilder() {
        // A random UUID serves as the boundary.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        Intrinsics.checkNotNullParameter(uuid, "boundary");
        body = ByteString.encodeUtf8(uuid);
        mediaType = MultipartBody.MIXED;
        parts = new ArrayList<>();
	}

}
