package unnamed;

/**
 * Stands for ExoPlayer's Projection.SubMesh (com.google.android.exoplayer2.video.spherical): the
 * class itself is public, but its outer class Projection is package-private, so code outside that
 * package cannot name it. InterceptorArray (the project's copy of Projection.Mesh) holds these. One
 * part of a spherical projection mesh: the texture it samples, the GL draw mode, and its vertex and
 * texture coordinates (three and two floats per vertex).
 */
public final class RequestInterceptor {
    public final int textureId;
    public final float[] vertices;
    public final float[] textureCoords;
    public final int mode;

    public RequestInterceptor(int textureId, float[] vertices, float[] textureCoords, int mode) {
        this.textureId = textureId;
        this.vertices = vertices;
        this.textureCoords = textureCoords;
        this.mode = mode;
    }
}
