/*
 * A Parcelable payload whose event hook does nothing and whose bytes and format getters return
 * null unless overridden.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import android.os.Parcelable;

public interface ParcelablePayload extends Parcelable {
    default void onEvent(MetadataBuilder metadataBuilder) {}

    default byte[] getBytes() {
        return null;
    }

    default Format getFormat() {
        return null;
    }
}
