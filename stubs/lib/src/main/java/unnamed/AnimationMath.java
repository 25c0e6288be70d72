package unnamed;

/** Stands for the library's internal linear-interpolation helper (AnimationUtils.lerp-style) of the animation code. */
public final class AnimationMath {
    private AnimationMath() {
    }

    /** Returns base plus fraction times (to - from): callers pass (end, start, fraction, start). */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** The same interpolation under the name the drawer toggle uses. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return lerp(to, from, fraction, base);
    }
}
