/*
 * Extends RadioButton with helper objects that tint the button drawable, the background and the
 * compound drawables, and that run emoji handling on the text. The constructor creates the helpers
 * and loads their attributes; the background and button setters notify the matching helper, and
 * drawable state changes reapply the tints. The overrides check the helpers for null because the
 * superclass constructor can call them before this class assigns its fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class TintedRadioButton extends RadioButton {

    public EmojiHelper emojiHelper;

    public TintedRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ShortAppIdSet.check(context);
        InitializerBuilder.initialize(this, this.getContext());
        this.compoundButtonHelper = new CompoundButtonHelper(this);
        this.compoundButtonHelper.loadFromAttributes(attrs, defStyle);

        this.backgroundHelper = new BackgroundHelper(this);
        this.backgroundHelper.loadFromAttributes(attrs, defStyle);

        this.textHelper = new FontTarget(this);
        this.textHelper.loadFromAttributes(attrs, defStyle);

        // The emoji helper is created lazily through the getter because setAllCaps and setFilters
        // need it, and the superclass constructor can call them before this line runs.
        EmojiHelper emojiHelper = this.getEmojiHelper();
        emojiHelper.loadFromAttributes(attrs, defStyle);
    }

    public final EmojiHelper getEmojiHelper() {
        if (this.emojiHelper == null) {
            this.emojiHelper = new EmojiHelper(this, 1);
        }

        return this.emojiHelper;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }

        FontTarget fontTarget = this.textHelper;
        if (fontTarget != null) {
            fontTarget.applyCompoundDrawablesTints();
        }

    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        EmojiTextWrapper emojiWrapper = (EmojiTextWrapper)((DatabaseConfig)this.getEmojiHelper().config).delegate;
        emojiWrapper.setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable();
        }
    } 

    @Override
    public void setBackgroundResource(int backgroundResId) {
        super.setBackgroundResource(backgroundResId);
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(backgroundResId);
        }
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        super.setButtonDrawable(d);
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            // The flag alternates: a call that finds it set clears it and skips tinting, so a
            // setButtonDrawable made from inside applyButtonTint does not tint again.
            if (compoundButtonHelper.ignoreUpdate) {
                compoundButtonHelper.ignoreUpdate = false;
            } else {
                compoundButtonHelper.ignoreUpdate = true;
                compoundButtonHelper.applyButtonTint();
            }

        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Routes resource ids through the Drawable overload so that the tint handling lives in one
        // place.
        this.setButtonDrawable(ResourcesCompatHelper.loadDrawable(this.getContext(), resId));
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        EmojiTextWrapper emojiWrapper = (EmojiTextWrapper)((DatabaseConfig)this.getEmojiHelper().config).delegate;
        // The emoji wrapper rewrites the filters before they are installed.
        super.setFilters(emojiWrapper.filterInputs(filters));
    }

    public final BackgroundHelper backgroundHelper;
    public final CompoundButtonHelper compoundButtonHelper;
    public final FontTarget textHelper;
}
