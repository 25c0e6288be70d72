/*
 * Prepares projection meshes and orientation data for a spherical video renderer. For each frame,
 * onFrame queues a timestamp and, only when the projection bytes or stereo mode change, queues a
 * new mesh. That mesh is parsed from the bytes when possible and is otherwise a generated sphere.
 * onOrientation feeds rotation samples, reset clears them, and createSurfaceTexture sets up the
 * shader program and an external texture. createSurfaceTexture must run on a thread with a current
 * GL context.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.text.TextUtils;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SphereRenderer implements FrameMetadataListener, MotionListener {
    /**
     * Meshes keyed by the frame time they take effect from.
     */
    public final TimedBuffer projectionQueue = new TimedBuffer();
    public final TimedBuffer orientationQueue = new TimedBuffer();
    public final float[] projectionMatrix = new float[16];
    /**
     * Starts true and is set true again by reset.
     */
    public final AtomicBoolean needsReset = new AtomicBoolean(true);
    public byte[] projectionData;
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * Starts at -1, a value onFrame never stores, so the first frame always counts as a change and
     * builds a mesh.
     */
    public int stereoMode = -1;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public final MatrixUtils rotationTracker = new MatrixUtils();
    public final float[] viewMatrix = new float[16];
    public final ProjectionProgram shaderProgram = new ProjectionProgram();

    @Override
    public void onFrame(long j, long j2, ReleaseTarget releaseTarget, MediaFormat mediaFormat) {
        // Every frame records j under key j2, even when the mesh is unchanged.
        this.orientationQueue.add(j2, j);
        byte[] bArr = releaseTarget.projectionData;
        int i = releaseTarget.stereoMode;
        byte[] bArr2 = this.projectionData;
        int i2 = this.stereoMode;
        this.projectionData = bArr;
        // A stream mode of -1 is stored as 0.
        this.stereoMode = i == -1 ? 0 : i;
        // A rebuild happens only on change; Arrays.equals treats two null arrays as equal, so
        // repeated null data does nothing.
        if (i2 != this.stereoMode || !Arrays.equals(bArr2, this.projectionData)) {
            byte[] bArr3 = this.projectionData;
            DualTypeRef dualTypeRef = null;
            if (bArr3 != null) {
                int i3 = this.stereoMode;
                ByteBufferHolder byteBufferHolder = new ByteBufferHolder(bArr3);
                ArrayList list = null;
                try {
                    // Reads the int at byte offset 4, then rewinds so either parser starts from
                    // the beginning.
                    byteBufferHolder.skipBytes(4);
                    int type = byteBufferHolder.readInt();
                    byteBufferHolder.setPosition(0);
                    if (type != 1886547818) {
                        list = FileMetadata.parseMeshes(byteBufferHolder);
                    } else {
                        // Skips an 8-byte header and walks chunks, each starting with its length
                        // and a type int.
                        byteBufferHolder.skipBytes(8);
                        int i4 = byteBufferHolder.position;
                        int i5 = byteBufferHolder.limit;
                        while (i4 < i5) {
                            int i6 = i4 + byteBufferHolder.readInt();
                            // A length that does not move forward or that runs past the limit ends
                            // the scan; this stops endless loops and reads past the data.
                            if (i6 <= i4 || i6 > i5) {
                                break;
                            }
                            int f = byteBufferHolder.readInt();
                            // The first chunk with either accepted type is parsed with the limit
                            // set to that chunk's end.
                            if (f == 2037673328 || f == 1836279920) {
                                byteBufferHolder.setLimit(i6);
                                list = FileMetadata.parseMeshes(byteBufferHolder);
                                break;
                            }
                            i4 = i6;
                            byteBufferHolder.setPosition(i6);
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException unused) {
                    // Truncated or malformed data ends up here and is treated as no mesh, which
                    // leads to the fallback sphere.
                    list = null;
                }
                if (list != null) {
                    int size = list.size();
                    // Only one or two meshes give a usable reference; any other count leaves it
                    // null and the fallback is used.
                    if (size == 1) {
                        dualTypeRef = new DualTypeRef((InterceptorArray) list.get(0), i3);
                    } else if (size == 2) {
                        dualTypeRef = new DualTypeRef((InterceptorArray) list.get(0), (InterceptorArray) list.get(1), i3);
                    }
                }
            }
            // The fallback is also used when a parsed mesh is not supported by the shader program.
            if (dualTypeRef == null || !ProjectionProgram.isSupported(dualTypeRef)) {
                // Fall back to a generated equirectangular sphere mesh.
                int mode = this.stereoMode;
                Checks.checkArgument(true);
                Checks.checkArgument(true);
                Checks.checkArgument(true);
                Checks.checkArgument(true);
                Checks.checkArgument(true);
                float latitudeRange = (float) Math.toRadians(180.0f);
                float longitudeRange = (float) Math.toRadians(360.0f);
                // 180°/36 and 360°/72 give 5-degree steps in both directions.
                float latitudeStep = latitudeRange / 36;
                float longitudeStep = longitudeRange / 72;
                // Each of 36 rows has 73 columns × 2 vertices plus 2 repeated ones, 148 in all, so
                // 5328 vertices: 15984 position floats and 10656 texture floats.
                float[] vertices = new float[15984];
                float[] texCoords = new float[10656];
                int vertexIndex = 0;
                int texIndex = 0;
                for (int row = 0; row < 36; row++) {
                    float halfRange = latitudeRange / 2.0f;
                    float rowStart = row * latitudeStep - halfRange;
                    float rowEnd = (row + 1) * latitudeStep - halfRange;
                    // 73 columns, so column 72 repeats longitude 360° and closes the seam with u =
                    // 1.
                    for (int column = 0; column < 73; column++) {
                        for (int k = 0; k < 2; k++) {
                            float latitude = k == 0 ? rowStart : rowEnd;
                            float longitude = column * longitudeStep;
                            double radius = 50.0f;
                            // longitudeRange / 2 equals π, so angle equals longitude; for column
                            // 18, angle = 90°.
                            double angle = longitude + 3.1415927f - longitudeRange / 2.0f;
                            double horizontal = Math.sin(angle) * radius;
                            double lat = latitude;
                            // Points lie on a sphere of radius 50; at latitude 0 and angle 90° the
                            // vertex is (-50, 0, 0).
                            vertices[vertexIndex++] = -(float) (Math.cos(lat) * horizontal);
                            vertices[vertexIndex++] = (float) (Math.sin(lat) * radius);
                            double depth = Math.cos(angle) * radius;
                            vertices[vertexIndex++] = (float) (Math.cos(lat) * depth);
                            // u runs from 0 to 1 across longitude and v from 0 to 1 from bottom to
                            // top; row 18 gives v = 0.5.
                            texCoords[texIndex++] = longitude / longitudeRange;
                            texCoords[texIndex++] = (row + k) * latitudeStep / latitudeRange;
                            // The first vertex of each row and the last are written twice, which
                            // gives the 2 extra vertices per row.
                            if (column == 0 && k == 0 || column == 72 && k == 1) {
                                System.arraycopy(vertices, vertexIndex - 3, vertices, vertexIndex, 3);
                                vertexIndex += 3;
                                System.arraycopy(texCoords, texIndex - 2, texCoords, texIndex, 2);
                                texIndex += 2;
                            }
                        }
                    }
                }
                TimedBuffer mesh = new TimedBuffer(0, vertices, texCoords, 1);
                dualTypeRef = new DualTypeRef(new InterceptorArray(mesh), mode);
            }
            // The new mesh applies from frame time j2 onward.
            this.projectionQueue.add(j2, dualTypeRef);
        }
    }

    /**
     * Clears queued orientation samples and rotation history, drops the recentered flag, and sets
     * needsReset so the next use starts over.
     */
    @Override
    public void reset() {
        this.orientationQueue.clear();
        MatrixUtils rotationTracker2 = this.rotationTracker;
        ((TimedBuffer) rotationTracker2.rotations).clear();
        rotationTracker2.recentered = false;
        this.needsReset.set(true);
    }

    @Override
    public void onOrientation(long j, float[] fArr) {
        ((TimedBuffer) this.rotationTracker.rotations).add(j, fArr);
    }

    /**
     * Compiles the program and looks up its uniform and attribute handles by name; these names
     * must match the shader sources. It then creates and configures one texture and wraps it in a
     * SurfaceTexture. GL errors are checked after each stage.
     */
    public SurfaceTexture createSurfaceTexture() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        AccountMapper.checkGlError();
        ProjectionProgram renderer = this.shaderProgram;
        renderer.mvpMatrixHandle = GLES20.glGetUniformLocation(renderer.program = AccountMapper.compileProgram(TextUtils.join("\n", ProjectionProgram.VERTEX_SHADER), TextUtils.join("\n", ProjectionProgram.FRAGMENT_SHADER)), "uMvpMatrix");
        renderer.texMatrixHandle = GLES20.glGetUniformLocation(renderer.program, "uTexMatrix");
        renderer.positionHandle = GLES20.glGetAttribLocation(renderer.program, "aPosition");
        renderer.texCoordsHandle = GLES20.glGetAttribLocation(renderer.program, "aTexCoords");
        renderer.textureHandle = GLES20.glGetUniformLocation(renderer.program, "uTexture");
        AccountMapper.checkGlError();
        int[] iArr = new int[1];
        GLES20.glGenTextures(1, IntBuffer.wrap(iArr));
        int i = iArr[0];
        GLES20.glBindTexture(36197, i);
        GLES20.glTexParameteri(36197, 10241, 9729);
        GLES20.glTexParameteri(36197, 10240, 9729);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        AccountMapper.checkGlError();
        this.textureId = i;
        // The SurfaceTexture draws into textureId, and its frame-available callback is attached
        // with this renderer.
        this.surfaceTexture = new SurfaceTexture(i);
        this.surfaceTexture.setOnFrameAvailableListener(new SurfaceFrameListener(this));
        return this.surfaceTexture;
    }
}
