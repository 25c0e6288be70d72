/*
 * Keeps a TextView's emoji handling in step with an enabled flag. When enabled, the view's input
 * filters gain this helper's EmojiFilter, and its transformation method is wrapped in an
 * EmojiTransformation. When disabled, EmojiFilter entries are removed and the wrapper is taken off
 * again. setEnabled updates the flag first and then rebuilds both from the view's current values,
 * so the later calls see the new state.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public class EmojiTextHelper extends EmojiHelperBase {
    public final TextView textView;
    public boolean enabled = true;
    public final EmojiFilter emojiFilter;

    public EmojiTextHelper(TextView textView) {
        super(0);
        this.textView = textView;
        this.emojiFilter = new EmojiFilter(textView);
    }

    @Override
    public void updateTransformation(boolean z) {
        // When z is false the view's transformation is left as it is.
        if (z) {
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public void setEnabled(boolean z) {
        enabled = z;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        InputFilter[] inputFilters = textView.getFilters();
        textView.setFilters(getFilters(inputFilters));
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] inputFilters) {
        // When disabled, every EmojiFilter is removed, including ones not created by this helper;
        // if none is present, the same array comes back.
        if (!enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilters.length; i++) {
                if (inputFilters[i] instanceof EmojiFilter) {
                    sparseArray.put(i, (EmojiFilter) inputFilters[i]);
                }
            }
            if (sparseArray.size() != 0) {
                int length = inputFilters.length;
                // The result is smaller by the number of recorded indices; e.g. [A, E, B] with E
                // at index 1 becomes [A, B].
                InputFilter[] f = new InputFilter[inputFilters.length - sparseArray.size()];
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    if (sparseArray.indexOfKey(i3) < 0) {
                        f[i2] = inputFilters[i3];
                        i2++;
                    }
                }
                return f;
            }
            return inputFilters;
        }
        int length2 = inputFilters.length;
        for (int i4 = 0; i4 < length2; i4++) {
            // This is an identity check against this helper's own filter, so repeated calls never
            // add it twice; a different EmojiFilter instance does not count.
            if (inputFilters[i4] == emojiFilter) {
                return inputFilters;
            }
        }
        // The own filter is appended last; e.g. [A, B] becomes [A, B, emojiFilter].
        InputFilter[] f2 = new InputFilter[inputFilters.length + 1];
        System.arraycopy(inputFilters, 0, f2, 0, length2);
        f2[length2] = emojiFilter;
        return f2;
    }

    @Override
    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (enabled) {
            // Password transformations are never wrapped, and an existing EmojiTransformation is
            // reused rather than nested.
            return (transformationMethod instanceof EmojiTransformation) || (transformationMethod instanceof PasswordTransformationMethod) ? transformationMethod : new EmojiTransformation(transformationMethod);
        }
        // Disabling unwraps one level back to the stored original; other methods pass through
        // unchanged.
        return transformationMethod instanceof EmojiTransformation ? ((EmojiTransformation) transformationMethod).original : transformationMethod;
    }
}
