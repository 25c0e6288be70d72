/*
 * Builds and keeps the drawables behind a MaterialCardView and works out how much padding the
 * card's corners need. The constructor makes the background shape drawable from the view's
 * attributes, copies its shape and applies a corner radius from the styled attributes.
 * setShapeAppearance then pushes that one model into every shape drawable that exists so far. The
 * padding methods combine the corner treatments with the radius and padding of the CardView's
 * round-rect background, gated by the card's c and b_2 flags. getCheckedDrawable lazily builds the
 * ripple, foreground and checked-icon layers, and updateContentPadding writes the resulting insets
 * back into the card.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

import com.lansavio.mobile.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

public class CardHelper {
  /**
   * About 0.7071, so a cut corner reserves about 0.293 of its size.
   */
  public static final double COS_OF_45_DEGREES = Math.cos(Math.toRadians(45));
  /**
   * The state under which the checked icon in the checked layer is shown.
   */
  public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

  public final MaterialCardView cardView;
  /**
   * Extra padding that updateContentPadding adds on top of the corner difference on each side.
   */
  public final Rect contentPadding = new Rect();
  public final MaterialShapeDrawable backgroundDrawable;
  public final MaterialShapeDrawable foregroundLayer;
  /**
   * Null until built elsewhere; setShapeAppearance skips it while it is null.
   */
  public MaterialShapeDrawable checkedBackground;
  /**
   * Created by the first call to getCheckedDrawable from the shape model current at that time.
   */
  public MaterialShapeDrawable rippleDrawable;

  /**
   * Built once by getCheckedDrawable and cached from then on.
   */
  public LayerDrawable checkedLayer;

  public Drawable foregroundDrawable;
  public Drawable cardForeground;
  public ShapeAppearanceModel shapeModel;
  public ColorStateList rippleColor;
  public ColorStateList strokeColorState;
  public Drawable checkedIconDrawable;
  public int strokeWidth;
  public int elevation;
  public int maxElevation;
  public ColorStateList shadowColor;

  public boolean isCheckable;
  public boolean isCardLocked = false;

  public CardHelper(MaterialCardView cardView, AttributeSet attrs, int style, int defaultStyle) {
    this.cardView = cardView;

    backgroundDrawable =
        new MaterialShapeDrawable(cardView.getContext(), attrs, style, defaultStyle);
    backgroundDrawable.initElevationOverlay(cardView.getContext());
    backgroundDrawable.setShadowColor(Color.DKGRAY);

    ShapeAppearanceModel currentModel = backgroundDrawable.drawableState.shapeAppearanceModel;
    Objects.requireNonNull(currentModel);
    ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(currentModel);
    TypedArray attributes =
        cardView.getContext().obtainStyledAttributes(attrs, StyleableAttrs.CARD_VIEW, style, R.style.CardView);
    // Only a value present at index 3 replaces the corner size copied from the background's model.
    if (attributes.hasValue(3)) {
      builder.setCornerRadius(attributes.getDimension(3, 0));
    }
    // It is created before setShapeAppearance runs on the next line, so it receives the built
    // model as well.
    foregroundLayer = new MaterialShapeDrawable();

    setShapeAppearance(builder.build());

    // The attributes are recycled only after the corner radius has been read from them.
    attributes.recycle();
  }

  /**
   * Returns the largest padding needed by any of the four corners of the shape.
   */
  public final float getMaxCornerPadding() {
    // The top-left size comes from a helper, and the other three are resolved against the
    // background's current bounds. Example: a cut corner of size 20 gives about 5.86 and an arc
    // corner of size 20 gives 10, so the maximum is 10.
    float topLeftCornerPadding =
        getCornerPadding(
            shapeModel.topLeftCorner,
            backgroundDrawable.getTopLeftCornerSize());
    float topRightCornerPadding =
        getCornerPadding(
            shapeModel.topRightCorner,
            backgroundDrawable.drawableState.shapeAppearanceModel.topRightCornerSize.getCornerSize(backgroundDrawable.getBoundsAsRectF()));
    float cornerPadding =
        Math.max(
            topLeftCornerPadding,
            topRightCornerPadding);

    float bottomRightCornerPadding =
        getCornerPadding(
            shapeModel.bottomRightCorner,
            backgroundDrawable.drawableState.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(backgroundDrawable.getBoundsAsRectF()));
    cornerPadding = Math.max(cornerPadding, bottomRightCornerPadding);

    float bottomLeftCornerPadding =
        getCornerPadding(
            shapeModel.bottomLeftCorner,
            backgroundDrawable.drawableState.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(backgroundDrawable.getBoundsAsRectF()));
    cornerPadding = Math.max(cornerPadding, bottomLeftCornerPadding);

    return cornerPadding;
  }

  /**
   * For an {@link ArcShape}, the corner padding is half of the corner size.
   *
   * <p>For a {@link CutCornerTreatment}, the corner padding is {@code (1 - cos45) * r}, where r is
   * the corner size.
   *
   * @param corner CornerTreatment.
   * @param size Corner size.
   * @return The corner padding.
   */
  public final float getCornerPadding(CornerTreatment corner, float size) {
    // Any other treatment reserves nothing. Example: a cut corner of size 16 gives (1 - 0.7071) *
    // 16, about 4.69.
    if (corner instanceof CutCornerTreatment) {
      return (float) ((1 - COS_OF_45_DEGREES) * size);
    } else if (corner instanceof ArcShape) {
      return size / 2;
    }
    return 0;
  }

  /**
   * Returns the horizontal inset: the card background's padding plus, when needed, the max corner
   * padding.
   */
  public final float getLeftPadding() {
    // Example: a background radius of 8 and a maximum corner padding of 10 give 18 when
    // shouldAddCheckedMargin holds, and 8 otherwise.
    CardView card = (this.cardView);
    CardViewImpl impl = CardView.a_3;
    CardViewDelegate delegate = card.a_6;
    RoundRectDrawable background = ((CardViewDelegate2) impl).getCardBackground(delegate);
    return (shouldAddCheckedMargin() ? getMaxCornerPadding() : (float) 0) + background.radius;
  }

  /**
   * Returns the vertical inset: 1.5 times the card background's padding plus, when needed, the
   * max corner padding.
   */
  public final float getVerticalPadding() {
    // Example: a radius of 8 and a corner padding of 10 give 10 + 12 = 22 when
    // shouldAddCheckedMargin holds, and 12 otherwise.
    CardView card = (this.cardView);
    CardViewImpl impl = CardView.a_3;
    CardViewDelegate delegate = card.a_6;
    RoundRectDrawable background = ((CardViewDelegate2) impl).getCardBackground(delegate);
    return (shouldAddCheckedMargin() ? getMaxCornerPadding() : (float) 0) + 1.5F * background.radius;
  }

  public final boolean shouldAddCheckedMargin() {
    // True only when the card's c and b_2 flags are both set and the background shape is a round
    // rect.
    return ((CardView) this.cardView).c && this.backgroundDrawable.isRoundRect() && this.cardView.b_2;
  }

  public final boolean shouldAddCornerPaddingMargin() {
    // Covers the non-round-rect shape when c is set; b_2 is not consulted here.
    return ((CardView) this.cardView).c && !this.backgroundDrawable.isRoundRect();
  }

  /**
   * The ripple uses a shape drawable made from shapeModel as its mask, and it sits under
   * foregroundLayer and the icon layer. Both pieces are built once, and later calls return the
   * cached layer unchanged.
   */
  public final Drawable getCheckedDrawable() {
    if (cardForeground == null) {
      int[] elements = RippleStates.STATES;
      rippleDrawable = new MaterialShapeDrawable(shapeModel);
      cardForeground =
          new RippleDrawable(rippleColor, null, rippleDrawable);
    }

    if (checkedLayer == null) {
      StateListDrawable iconDrawable = new StateListDrawable();
      if (checkedIconDrawable != null) {
        // With no checked icon the state list stays empty and draws nothing.
        iconDrawable.addState(CHECKED_STATE_SET, checkedIconDrawable);
      }
      checkedLayer =
          new LayerDrawable(
              new Drawable[]{cardForeground, foregroundLayer, iconDrawable});

      // The icon layer at index 2 gets an id so it can be looked up inside the layer later.
      checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
    }
    return checkedLayer;
  }

  /**
   * Insets apply only when the card's b_2 is set, and they are rounded up, so 17.2 becomes 18. The
   * same horizontal value is used on the left and right, and the same vertical value on the top
   * and bottom.
   */
  public final Drawable createInsetDrawable(Drawable drawable) {
    int paddingHorizontal = 0;
    int paddingVertical = 0;
    if (cardView.b_2) {
      paddingVertical = (int) Math.ceil(getVerticalPadding());
      paddingHorizontal = (int) Math.ceil(getLeftPadding());
    }
    return new CardForegroundDrawable(
        this,
        drawable,
        paddingHorizontal,
        paddingVertical,
        paddingHorizontal,
        paddingVertical);
  }

  public void setShapeAppearance(ShapeAppearanceModel model) {
    this.shapeModel = model;

    backgroundDrawable.drawableState.shapeAppearanceModel = model;
    backgroundDrawable.invalidateSelf();

    // The round-rect test depends on the model, so it is recomputed after the model has changed.
    backgroundDrawable.notRoundRect = !backgroundDrawable.isRoundRect();

    // Drawables that are still null are skipped; rippleDrawable takes shapeModel when it is built
    // later.
    if (foregroundLayer != null) {
      foregroundLayer.drawableState.shapeAppearanceModel = model;
      foregroundLayer.invalidateSelf();
    }
    if (rippleDrawable != null) {
      rippleDrawable.drawableState.shapeAppearanceModel = model;
      rippleDrawable.invalidateSelf();
    }
    if (checkedBackground != null) {
      checkedBackground.drawableState.shapeAppearanceModel = model;
      checkedBackground.invalidateSelf();
    }
  }

  public void updateContentPadding() {
    // Corner padding is reserved when either margin condition holds.
    int shouldAddCornerPaddingMargin = (shouldAddCornerPaddingMargin() || shouldAddCheckedMargin()) ? 1 : 0;
    float reservedPadding = shouldAddCornerPaddingMargin != 0 ? getMaxCornerPadding() : 0;

    CardView card = this.cardView;
    // When c and b_2 are set, this is the share of the background padding already covered, (1 -
    // cos45) times that padding.
    float actualPadding = card.c && card.b_2
        ? (float) ((1 - COS_OF_45_DEGREES)
        * ((RoundRectDrawable) ((CardView$a) card.a_6).a).padding)
        : 0;

    // The cast truncates toward zero. Example: reserved 10 and actual 2.93 give 7, and the result
    // is negative when actual exceeds reserved, which shrinks every side.
    int difference = (int) (reservedPadding - actualPadding);

    card.a_4.set(difference + contentPadding.left, difference + contentPadding.top, difference + contentPadding.right,
        difference + contentPadding.bottom);
    CardView$a delegate = ((CardView$a) card.a_6);
    CardView owner = delegate.this$0;
    // With b_2 off the delegate gets no padding; otherwise it gets the horizontal and vertical
    // paddings from RoundRectHelper, each rounded up. The two values are passed in left, top,
    // right, bottom order.
    if (!owner.b_2) {
      delegate.a(0, 0, 0, 0);
    } else {
      float radius = ((RoundRectDrawable) delegate.a).radius;
      float padding = ((RoundRectDrawable) delegate.a).padding;
      int leftPadding = (int) Math.ceil((double) RoundRectHelper.calculateHorizontalPadding(radius, padding, owner.c));
      int rightPadding = (int) Math.ceil((double) RoundRectHelper.calculateVerticalPadding(radius, padding, ((CardView) delegate.this$0).c));
      delegate.a(leftPadding, rightPadding, leftPadding, rightPadding);
    }

  }

}
