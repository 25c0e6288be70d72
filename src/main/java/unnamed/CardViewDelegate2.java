/*
 * Sets the inner padding of a card through its delegate. When the outer card's flag is off,
 * padding is zero. Otherwise horizontal and vertical insets come from the rounded background's
 * padding and radius and are applied symmetrically.
 */
package unnamed;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

public class CardViewDelegate2 implements CardBackgroundImpl {
    public CardViewDelegate2() {
    }

    public final RoundedCardBackground getCardBackground(CardDelegateHost cardViewDelegate) {
        // Requires the host to be a CardView$a whose stored field holds a RoundedCardBackground;
        // otherwise the cast throws ClassCastException.
        return (RoundedCardBackground) ((CardView$a) cardViewDelegate).a;
    }

    public void updatePadding(CardDelegateHost cardViewDelegate) {
        CardView$a delegate = (CardView$a) cardViewDelegate;
        if (!delegate.this$0.b_2) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        float maxRadius = getCardBackground(cardViewDelegate).padding;
        float radius = getCardBackground(cardViewDelegate).radius;
        // Padding is rounded up so fractional insets are never cut short; a computed 2.3 becomes 3
        // pixels.
        int ceil = (int) Math.ceil((double) RoundRectHelper.horizontalPadding(maxRadius, radius, ((CardView) delegate.this$0).c));
        int ceil2 = (int) Math.ceil((double) RoundRectHelper.verticalPadding(maxRadius, radius, ((CardView) delegate.this$0).c));
        // The same horizontal value goes left and right, and the same vertical value top and
        // bottom.
        delegate.a(ceil, ceil2, ceil, ceil2);
    }
}
