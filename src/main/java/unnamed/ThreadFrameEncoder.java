/*
 * Singleton Firebase object encoder that writes a ThreadSample as three fields, name, importance
 * and frames, through the ObjectEncoderContext it is given.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ThreadFrameEncoder implements MarkerSource {
    public static final ThreadFrameEncoder INSTANCE = new ThreadFrameEncoder();
    public static final FieldDescriptor NAME;
    public static final FieldDescriptor IMPORTANCE = FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES = FieldDescriptor.of("frames");

    static {
        NAME = FieldDescriptor.of("name");
    }

    @Override
    public void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Both arguments arrive untyped and are cast, so any other type fails with
        // ClassCastException.
        ThreadSample threadInfo = (ThreadSample) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        // Add thread name and importance
        objectEncoderContext2.add(NAME, threadInfo.name);
        objectEncoderContext2.add(IMPORTANCE, threadInfo.importance);
        // frames is handed to the context as it is, after the two scalar fields.
        objectEncoderContext2.add(FRAMES, threadInfo.frames);
    }
}
