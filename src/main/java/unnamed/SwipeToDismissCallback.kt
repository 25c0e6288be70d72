/*
 * Builds an ItemTouchHelper callback that attaches itself to the list when constructed, refuses
 * drag moves and hands each finished swipe to a settable callback. The colour and icon are
 * resolved once from the list's context. They are repainted under the row on each frame it is
 * displaced, before the default drawing moves the row.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.infrastructure.view.SwipeDirection

/**
 * Lets the rows of [list] be swiped away in [direction], drawing [backgroundColorRes] and
 * [iconRes] behind the row. A finished swipe calls [onSwiped]; [onActionSelected] is the same
 * removal offered another way.
 */
class SwipeToDismissCallback(
    list: RecyclerView,
    direction: SwipeDirection,
    @ColorRes backgroundColorRes: Int,
    @DrawableRes iconRes: Int,
) : ItemTouchHelper.SimpleCallback(0, direction.toFlags()) {
    /**
     * Both callbacks do nothing until the screen replaces them.
     */
    var onSwiped: (RecyclerView.ViewHolder) -> Unit = {}
    var onActionSelected: (RecyclerView.ViewHolder) -> Unit = {}

    private val background = ColorDrawable(ContextCompat.getColor(list.context, backgroundColorRes))
    /**
     * Null when the resource gives no drawable; then only the colour is drawn.
     */
    private val icon = ContextCompat.getDrawable(list.context, iconRes)

    init {
        ItemTouchHelper(this).attachToRecyclerView(list)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onSwiped.invoke(viewHolder)

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val row = viewHolder.itemView
        if (dX != 0f) {
            val left = if (dX > 0) row.left else row.right + dX.toInt()
            val right = if (dX > 0) row.left + dX.toInt() else row.right
            background.setBounds(left, row.top, right, row.bottom)
            background.draw(c)
            icon?.let {
                // The icon is square, its side the intrinsic height capped at the row height, and
                // centred vertically: 48 in a 120 row gives a top offset of 36.
                val size = it.intrinsicHeight.coerceAtMost(row.height)
                val top = row.top + (row.height - size) / 2
                // The icon is inset by half its side from the edge: a side of 48 puts it at left +
                // 24 on a right swipe, or at right - 72 on a left swipe.
                val iconLeft = if (dX > 0) row.left + size / 2 else row.right - size * 3 / 2
                it.setBounds(iconLeft, top, iconLeft + size, top + size)
                it.draw(c)
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private companion object {
        fun SwipeDirection.toFlags(): Int = when (this) {
            SwipeDirection.LEFT -> ItemTouchHelper.LEFT
            SwipeDirection.RIGHT -> ItemTouchHelper.RIGHT
            SwipeDirection.BOTH -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
    }
}
