package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.Player
import unnamed.ControlsView

/**
 * Stands for ExoPlayer 2.14's PlayerView under its shrunk name, as the app's VideoPlayer extends it:
 * a (the player set through h), a_10 (the controller's navigation buttons), f_3 (use controller),
 * d (hide controller), j (show controller), h (set player), and a_11 (the default artwork) that
 * p applies.
 */
open class a @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlayerView(context, attrs, defStyleAttr) {

    @JvmField
    var a: Player? = null

    @JvmField
    val a_10: ControlsView = ControlsView(this)

    var f_3: Boolean
        get() = useController
        set(value) {
            useController = value
        }

    /** The artwork shown while audio without artwork of its own plays. */
    @JvmField
    var a_11: android.graphics.drawable.Drawable? = null

    /** Shows [a_11] as the default artwork. */
    fun p(isNewPlayer: Boolean) {
        defaultArtwork = a_11
    }

    fun d() = hideController()

    fun j() = showController()

    fun h(player: Player?) {
        a = player
        setPlayer(player)
    }
}
