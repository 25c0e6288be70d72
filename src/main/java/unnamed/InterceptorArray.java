package unnamed;
import com.google.android.exoplayer2.video.spherical.Projection;

public final class InterceptorArray {
   public final Projection.SubMesh[] interceptors;

   /**
    * Keeps the varargs array itself, so a caller that passes an array shares it.
    */
   public InterceptorArray(Projection.SubMesh... interceptors) {
      this.interceptors = interceptors;
   }
}
