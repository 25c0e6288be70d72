package unnamed;

import android.view.Surface;

public class SurfaceException extends MediaCodecDecoderException {
    /**
     * The surface is not stored; a null surface is accepted.
     */
    public SurfaceException(Throwable e, MemberFilter memberFilter, Surface surface) {
        super(e, memberFilter);
        System.identityHashCode(surface);
        if (surface != null) {
            surface.isValid();
        }
    }
}
