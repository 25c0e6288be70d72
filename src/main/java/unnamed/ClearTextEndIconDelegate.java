/*
 * Gives a TextInputLayout a cancel end icon that animates in and out. setUp sets the drawable and
 * content description, wires click handling, and registers the edit-text-attached and
 * end-icon-changed listeners. It then builds a show animation, which scales from 0.8 to 1 over 150
 * ms while fading in over 100 ms, and a hide animation that only fades out over 100 ms.
 * onFocusChanged and animateIcon pick one of the two and cancel the other before starting it. Both
 * animators are null until setUp runs, so setUp must come before any animation call.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.TextWatcher;
import android.view.View;

import com.lansavio.mobile.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * This is built in setUp from the scale and fade-in animators played together. Each listener
     * below is kept in a field so that the same instance is used wherever it is registered.
     */
    public AnimatorSet showAnimator;
    public ValueAnimator hideAnimator;

    public final TextWatcher textWatcher = new ClearTextWatcher(this);

    public final View.OnFocusChangeListener focusChangeListener = new ClearTextFocusChangeListener(this);

    public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener = new ClearTextEditTextAttachedListener(this);

    public final TextInputLayout.OnEndIconChangedListener endIconChangedListener = new ClearTextEndIconChangedListener(this);

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void setUp() {
        // The end icon mode's drawable and content description are set here, each time setUp runs.
        textInputLayout.setEndIconDrawable(ResourcesCompatHelper.loadDrawable(context, R.drawable.mtrl_ic_cancel));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));

        CheckableImageButton endIconView = textInputLayout.endIconView;
        endIconView.setOnClickListener(new ClearTextClickListener(this));
        // Whether the icon is clickable follows the layout's current long-click listener, applied
        // after the click listener has been attached.
        TextInputLayout.setIconClickable(endIconView, textInputLayout.endIconOnLongClickListener);

        textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
        textInputLayout.endIconChangedListeners.add(endIconChangedListener);

        // The same ClearTextScaleUpdateListener class is attached to every update. The show set
        // runs this scale and the fade below together, so it lasts as long as the longer one, 150
        // ms.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        scaleAnimator.setInterpolator(Interpolators.LINEAR_OUT_SLOW_IN);
        scaleAnimator.setDuration(150);
        scaleAnimator.addUpdateListener(new ClearTextScaleUpdateListener(this));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setInterpolator(Interpolators.LINEAR);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new ClearTextAlphaUpdateListener(this));

        showAnimator = new AnimatorSet();
        showAnimator.playTogether(scaleAnimator, alphaAnimator);
        showAnimator.addListener(
                new ClearTextShowAnimatorListener(this));

        // The local is reused for a new animator that fades from 1 to 0. Hiding does not scale, so
        // the icon simply fades where it is.
        alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
        alphaAnimator.setInterpolator(Interpolators.LINEAR);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new ClearTextAlphaUpdateListener(this));
        hideAnimator = alphaAnimator;
        hideAnimator.addListener(
                new ClearTextHideAnimatorListener(this));
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // With no suffix text set, focus changes leave the icon alone. With a suffix set, gaining
        // focus shows the icon and losing it hides it.
        if (textInputLayout.suffixText == null) {
            return;
        }
        animateIcon(hasFocus);
    }


    // When the icon is already in the requested state the animation is jumped to its end.
    public final void animateIcon(boolean shouldBeVisible) {
        // This is true when the icon is already in the requested state, for example visible with
        // shouldBeVisible true. In that case the animation is jumped to its end.
        boolean wasVisible = textInputLayout.isEndIconVisible() == shouldBeVisible;
        // A show that is already running is left alone. A hide is always restarted, even if it is
        // running, after any show has been cancelled.
        if (shouldBeVisible && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (wasVisible) {
                showAnimator.end();
            }
        } else if (!shouldBeVisible) {
            showAnimator.cancel();
            hideAnimator.start();
            if (wasVisible) {
                hideAnimator.end();
            }
        }
    }


}
