package unnamed;

import android.graphics.Typeface;

/** Stands for AppCompat's package-private AppCompatTextHelper: the typeface state of a tinted text view. */
public class TypefaceFactory {
    public boolean asyncFontPending;
    public Typeface fontTypeface;
    public int style;
}
