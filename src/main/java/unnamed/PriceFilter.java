package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.DecimalFormatSymbols;

/**
 * The price input's filter: a typed or pasted change is kept only when the whole text stays a
 * price in the default locale, digits with grouping separators, at most one decimal separator and
 * at most two digits after it ("1,234.50" in English). An empty text is allowed, so the input can
 * be cleared.
 */
public final class PriceFilter implements InputFilter {
    private static final int MAX_FRACTION_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        char decimalSeparator = symbols.getDecimalSeparator();
        char groupingSeparator = symbols.getGroupingSeparator();
        String result = new StringBuilder(dest)
                .replace(dstart, dend, source.subSequence(start, end).toString())
                .toString();
        boolean inFraction = false;
        int fractionDigits = 0;
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (Character.isDigit(c)) {
                if (inFraction && ++fractionDigits > MAX_FRACTION_DIGITS) {
                    return dest.subSequence(dstart, dend);
                }
            } else if (c == decimalSeparator && !inFraction) {
                inFraction = true;
            } else if (c != groupingSeparator || inFraction) {
                return dest.subSequence(dstart, dend);
            }
        }
        // null keeps the change as typed.
        return null;
    }
}
