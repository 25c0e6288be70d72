package unnamed;

import java.io.IOException;

public final class ContentEncoder implements MarkerSource {
    /**
     * Stateless, so a single shared instance serves all callers.
     */
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final FieldDescriptor CONTENT_FIELD = FieldDescriptor.of("content");

    @Override
    public void encode(Object obj, Object encoder) throws IOException {
        ContentHolder holder = (ContentHolder) obj;
        ClsIdPayload clsIdPayload = (ClsIdPayload) encoder;
        ContentBox box = (ContentBox) holder;
        clsIdPayload.add(CONTENT_FIELD, box.content);
    }
}
