/*
 * A custom player view on the exoplayer2 UI base class that wires its own buttons and a
 * playback-speed spinner from its layout and XML attributes. The constructor reads the VideoPlayer
 * styleable, finds each control by id, attaches click listeners and tooltips, and sets each
 * control's starting visibility. It then hooks the spinner to a PlaybackSpeedAdapter and reports
 * each choice through playbackSpeedListener. Later the public setters change visibility, size or
 * background; VideoPlayerFragment calls them with the flags of its current Video. The up, volume,
 * fullscreen, exit, pip and share buttons and the spinner are used without null checks, so the
 * layout must contain them.
 */
package com.lansavio.mobile.infrastructure.media.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.video.playbackspeed.PlaybackSpeed;
import com.google.android.exoplayer2.ui.a;

import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import unnamed.ControlsView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import unnamed.PlaybackSpeedAdapter;
import androidx.core.util.Preconditions;
import androidx.core.content.ContextCompat;
import unnamed.VideoPlayerBackClickListener;
import unnamed.VideoPlayerClickListener;
import unnamed.VideoPlayerOptionClickListener;
import unnamed.ViewSizing;

public final class VideoPlayer extends a {
    public ImageButton exitFullscreenButton;
    public ImageButton fullscreenButton;
    public Function0 exitFullscreenListener;
    public Function0 fullscreenListener;
    /**
     * Mirrors the last argument given to setFullscreen.
     */
    public boolean isFullscreen;
    /**
     * Starts true and serves as the default for attribute index 4, where true hides the spinner.
     * setPlaybackSpeedGone stores its argument here, and that argument hides the spinner when
     * true.
     */
    public boolean isPlaybackSpeedVisible;
    public boolean isVolumeGone;
    public Function0 pipListener;
    public AppCompatSpinner playbackSpeedSpinner;
    /**
     * Called with the speedMultiplier of the chosen spinner item. While it is null, selections
     * change nothing outside the view.
     */
    public Function1<? super Float, kotlin.Unit> playbackSpeedListener;
    public Function0 shareListener;
    public Function0 upListener;
    public TextView positionView;
    public TextView durationView;
    /**
     * selectPlaybackSpeed picks a spinner position by its index in PlaybackSpeed.values(), but
     * selections are read back through this adapter's getItem. The adapter's item order must match
     * that enum order, or the two disagree.
     */
    public final PlaybackSpeedAdapter speedAdapter;
    public Function0 volumeListener;
    public ImageButton volumeButton;
    public ImageButton pipButton;
    public boolean hasRoundedCorners;
    public boolean isCompactView;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // This is set before the attributes are read because it is the default value for index 4
        // below.
        this.isPlaybackSpeedVisible = true;
        this.speedAdapter = new PlaybackSpeedAdapter(context);
        int[] styleable = R.styleable.VideoPlayer;
        int defaultStyleAttr = 0;
        int defaultStyleRes = 0;
        // With defStyleAttr and defStyleRes both 0, values come only from the XML attributes and
        // the theme.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable, defaultStyleAttr, defaultStyleRes);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        // Index 2 defaults to the current hasRoundedCorners, which is still false here. If the
        // attribute is absent, the view gets a plain black background.
        setRoundedCorners(typedArray.getBoolean(2, this.hasRoundedCorners));
        boolean isBackHidden = typedArray.getBoolean(0, false);
        Object viewNotFoundHolder = findViewById(R.id.button_up);
        ImageButton imageButton = (ImageButton) viewNotFoundHolder;
        imageButton.setOnClickListener(new VideoPlayerBackClickListener(this, 0));

        // 8 is View.GONE and 0 is View.VISIBLE. Index 0 set to true hides the up button.
        int upButtonVisibility = isBackHidden ? 8 : 0;
        imageButton.setVisibility(upButtonVisibility);
        TooltipCompat.setTooltipText(imageButton, context.getString(R.string.hint_back));
        ImageButton buttonVolume = (ImageButton) findViewById(R.id.button_volume);
        buttonVolume.setOnClickListener(new VideoPlayerClickListener(this, 0));
        // Index 8 set to true hides the volume button. Only the view changes here; the
        // isVolumeGone field keeps its value.
        int volumeVisibility = typedArray.getBoolean(8, this.isVolumeGone) ? 8 : 0;
        buttonVolume.setVisibility(volumeVisibility);
        this.volumeButton = buttonVolume;
        ImageButton buttonFullscreen2 = (ImageButton) findViewById(R.id.button_fullscreen);
        buttonFullscreen2.setOnClickListener(new VideoPlayerOptionClickListener(this, 0));
        this.fullscreenButton = buttonFullscreen2;
        ImageButton buttonExitFullscreen = (ImageButton) findViewById(R.id.button_exit_fullscreen);
        buttonExitFullscreen.setOnClickListener(new VideoPlayerBackClickListener(this, 1));

        this.exitFullscreenButton = buttonExitFullscreen;
        // This runs after both fullscreen buttons are stored, because setFullscreen toggles them
        // through the fields. Index 6 defaults to false, which shows the fullscreen button and
        // hides the exit button.
        setFullscreen(typedArray.getBoolean(6, false));
        Object viewNotFoundHolder2 = findViewById(R.id.button_pip);
        ImageButton imageButton2 = (ImageButton) viewNotFoundHolder2;
        imageButton2.setOnClickListener(new VideoPlayerClickListener(this, 1));

        TooltipCompat.setTooltipText(imageButton2, context.getString(R.string.hint_picture_in_picture));
        // The field must be set before setPipHidden, which reads it and would otherwise do
        // nothing.
        this.pipButton = imageButton2;
        // Picture-in-picture needs API 26 and support from the device.
        setPipHidden(typedArray.getBoolean(3, false) || Build.VERSION.SDK_INT < 26
                || !context.getPackageManager().hasSystemFeature("android.software.picture_in_picture"));
        boolean isShareHidden = typedArray.getBoolean(5, false);
        Object viewNotFoundHolder3 = findViewById(R.id.button_share);
        ImageButton imageButton3 = (ImageButton) viewNotFoundHolder3;

        // Index 5 set to true hides the share button.
        int shareButtonVisibility = isShareHidden ? 8 : 0;
        imageButton3.setVisibility(shareButtonVisibility);
        TooltipCompat.setTooltipText(imageButton3, context.getString(R.string.label_share));
        imageButton3.setOnClickListener(new VideoPlayerOptionClickListener(this, 1));

        Object viewNotFoundHolder4 = findViewById(R.id.spinner_playback_speed);
        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) viewNotFoundHolder4;

        // The spinner is shown only when index 4 is explicitly false. If the attribute is absent,
        // the default true applies and the spinner is GONE.
        int spinnerVisibility = !typedArray.getBoolean(4, this.isPlaybackSpeedVisible) ? 0 : 8;
        appCompatSpinner.setVisibility(spinnerVisibility);
        appCompatSpinner.setAdapter(this.speedAdapter);
        appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is mapped back through the adapter. A null item, or no listener,
                // means nothing is reported.
                PlaybackSpeed playbackSpeed = (PlaybackSpeed) VideoPlayer.this.speedAdapter.getItem(position);
                if (playbackSpeed != null) {
                    Function1 callbackSinkPlaybackSpeedListener = VideoPlayer.this.playbackSpeedListener;
                    if (callbackSinkPlaybackSpeedListener != null) {
                        callbackSinkPlaybackSpeedListener.invoke(playbackSpeed.speedMultiplier);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Stored here so that the selectPlaybackSpeed call at the end of the constructor can reach
        // the spinner.
        this.playbackSpeedSpinner = appCompatSpinner;
        // setCompactMode runs only when the attribute is present. Otherwise isCompactView stays
        // false and no compact resizing happens.
        if (typedArray.hasValue(7)) {
            setCompactMode(typedArray.getBoolean(7, false));
        }
        // positionView and durationView are assigned only after setCompactMode may have run. That
        // call saw both fields as null, so their visibility is applied again here from
        // isCompactView.
        this.positionView = (TextView) findViewById(R.id.exo_position);
        TextView textView = this.positionView;
        if (textView != null) {

            int visibility2 = this.isCompactView ? 8 : 0;
            textView.setVisibility(visibility2);
        }
        this.durationView = (TextView) findViewById(R.id.exo_duration);
        TextView textView2 = this.durationView;
        if (textView2 != null) {

            int visibility3 = this.isCompactView ? 8 : 0;
            textView2.setVisibility(visibility3);
        }
        // Previous and next navigation are shown only outside compact mode. This repeats that work
        // so the case without the attribute sets them too. Preconditions.checkNotNull throws if
        // a_10 is null.
        boolean z2 = !this.isCompactView;
        Preconditions.checkNotNull(this.a_10);
        ControlsView controls = this.a_10;

        controls.showPreviousButton = z2;
        controls.updateNavigation();
        boolean z3 = !this.isCompactView;
        Preconditions.checkNotNull(this.a_10);
        ControlsView controls2 = this.a_10;

        controls2.showNextButton = z3;
        controls2.updateNavigation();
        // Starts the spinner on the entry whose multiplier is exactly 1.0. If there is no such
        // entry, the selection is left unchanged.
        selectPlaybackSpeed(1.0f);
        // Recycled after the last read; the TypedArray must not be used after this.
        typedArray.recycle();
    }

    public final boolean isVolumeSelected() {
        ImageButton imageButton = this.volumeButton;
        // Returns false when there is no volume button. Otherwise it returns that button's
        // selected state, which setVolumeSelected sets.
        return imageButton == null ? false : imageButton.isSelected();
    }

    public final void setCompactMode(boolean compact) {
        this.isCompactView = compact;
        // Compact mode hides the previous and next navigation buttons on the ControlsView held in
        // a_10.
        boolean z = !compact;
        Preconditions.checkNotNull(this.a_10);
        ControlsView controls = this.a_10;

        controls.showPreviousButton = z;
        controls.updateNavigation();
        Preconditions.checkNotNull(this.a_10);
        ControlsView controls2 = this.a_10;

        controls2.showNextButton = z;
        controls2.updateNavigation();
        View view = this.positionView;
        if (view != null) {

            view.setVisibility(compact ? 8 : 0);
        }
        View view2 = this.durationView;
        if (view2 != null) {

            view2.setVisibility(compact ? 8 : 0);
        }
        // Only the compact case resizes the buttons and text. A later false argument changes
        // visibility only.
        if (compact) {

            ImageButton imageButton = (ImageButton) findViewById(R.id.exo_play);
            if (imageButton != null) {
                // getDimension returns pixels as a float, and the cast truncates it; for example,
                // 40.7 becomes 40.
                ViewSizing.resize(imageButton, (int) getResources().getDimension(R.dimen.video_small_play_pause_buttons_size), null, 2);
            }
            ImageButton imageButton2 = (ImageButton) findViewById(R.id.exo_pause);
            if (imageButton2 != null) {
                ViewSizing.resize(imageButton2, (int) getResources().getDimension(R.dimen.video_small_play_pause_buttons_size), null, 2);
            }
            ImageButton imageButton3 = (ImageButton) findViewById(R.id.exo_rew);
            if (imageButton3 != null) {
                ViewSizing.resize(imageButton3, (int) getResources().getDimension(R.dimen.video_small_rew_ff_button_size), null, 2);
            }
            ImageButton imageButton4 = (ImageButton) findViewById(R.id.exo_ffwd);
            if (imageButton4 != null) {
                ViewSizing.resize(imageButton4, (int) getResources().getDimension(R.dimen.video_small_rew_ff_button_size), null, 2);
            }
            ImageButton imageButton5 = (ImageButton) findViewById(R.id.button_fullscreen);
            if (imageButton5 != null) {
                ViewSizing.resize(imageButton5, (int) getResources().getDimension(R.dimen.video_small_fullscreen_button_size), null, 2);
            }
            TextView textView = (TextView) findViewById(R.id.exo_position);
            if (textView != null) {

                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is
                // applied unchanged.
                textView.setTextSize(0, getResources().getDimension(R.dimen.video_small_progress_text_size));
            }
            TextView textView2 = (TextView) findViewById(R.id.exo_duration);
            if (textView2 != null) {

                textView2.setTextSize(0, getResources().getDimension(R.dimen.video_small_progress_text_size));
            }
        }
    }

    public final void setFullscreen(boolean isFullscreen) {
        // Exactly one of the two buttons is visible when both exist. true shows only the exit
        // button, and false shows only the fullscreen button.
        View view = this.fullscreenButton;
        if (view != null) {

            view.setVisibility(isFullscreen ? 8 : 0);
        }
        View view2 = this.exitFullscreenButton;
        if (view2 != null) {

            view2.setVisibility(isFullscreen ? 0 : 8);
        }
        this.isFullscreen = isFullscreen;
    }

    public final void setRoundedCorners(boolean hasRoundedCorners) {
        // Clipping to the outline uses the background's shape. The rounded drawable therefore
        // rounds the video corners, while the black ColorDrawable leaves them square.
        setClipToOutline(hasRoundedCorners);
        setBackground(hasRoundedCorners ? AppCompatResources.getDrawable(getContext(), R.drawable.background_rounded_corners) : new ColorDrawable(ContextCompat.getColor(getContext(), R.color.black)));
        this.hasRoundedCorners = hasRoundedCorners;
    }

    public final void setPlaybackSpeedGone(boolean visible) {
        // A true argument hides the spinner, and the argument is stored in isPlaybackSpeedVisible.
        View view = this.playbackSpeedSpinner;
        if (view != null) {

            view.setVisibility(visible ? 8 : 0);
        }
        this.isPlaybackSpeedVisible = visible;
    }

    public final void setPipHidden(boolean visible) {
        // A true argument hides the pip button. No field records this state.
        View view = this.pipButton;
        if (view != null) {

            view.setVisibility(visible ? 8 : 0);
        }
    }

    public final void selectPlaybackSpeed(float speedMultiplier) {
        PlaybackSpeed[] playbackSpeedArrValues = PlaybackSpeed.values();
        int length = playbackSpeedArrValues.length;
        int i = 0;
        // A linear search over PlaybackSpeed.values() using exact float equality. For example,
        // 1.5f selects the index of the entry whose multiplier is 1.5f. A value with no exact
        // match leaves i at -1, and the spinner is left as it is.
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            PlaybackSpeed it = playbackSpeedArrValues[i];
            if (it.speedMultiplier == speedMultiplier) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {

            AppCompatSpinner appCompatSpinner = this.playbackSpeedSpinner;
            if (appCompatSpinner != null) {

                appCompatSpinner.setSelection(i);
            }
        }
    }

    /** The same as isVolumeSelected, under the property name callers use. */
    public final boolean getVolumeSelected() {
        return isVolumeSelected();
    }

    public final void setVolumeSelected(boolean z) {
        // Does nothing when there is no volume button.
        ImageButton imageButton = this.volumeButton;
        if (imageButton != null) {
            imageButton.setSelected(z);
        }
    }

    public final void setVolumeGone(boolean visible) {
        // A true argument hides the volume button, and the argument is stored in isVolumeGone.
        View view = this.volumeButton;
        if (view != null) {

            view.setVisibility(visible ? 8 : 0);
        }
        this.isVolumeGone = visible;
    }
}
