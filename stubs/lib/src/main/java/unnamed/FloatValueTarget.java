package unnamed;

/** Stands for the AppBarLayout-side receiver of a float animation's values (an internal of Material's AppBarLayout). */
public interface FloatValueTarget {
    void setAnimatedValue(float value);
}
