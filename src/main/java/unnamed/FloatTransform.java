/*
 * Callback that receives a float matrix array and a time value.
 */
package unnamed;

public interface FloatTransform {
    void apply(float[] matrix, float time);
}
