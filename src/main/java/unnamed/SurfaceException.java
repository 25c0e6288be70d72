/*
 * A decoder exception for a surface failure that hands the cause and codec info to its parent
 * unchanged.
 */
package unnamed;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import android.view.Surface;

public class SurfaceException extends MediaCodecDecoderException {
    public SurfaceException(Throwable e, MediaCodecInfo memberFilter, Surface surface) {
        super(e, memberFilter);
        System.identityHashCode(surface);
        if (surface != null) {
            surface.isValid();
        }
    }
}
