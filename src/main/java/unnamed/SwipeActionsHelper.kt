/*
 * Builds an ItemTouchHelper callback that attaches itself to the list when constructed, allows no
 * drag moves and swipes only in the direction flags chosen here. A finished swipe refreshes the
 * row, then runs the action picked by direction. While a row is displaced, the matching colour and
 * icon are painted under it before the default drawing moves the row.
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
 * Lets the rows of [recyclerView] be swiped away. A swipe to the right runs [primaryAction], a
 * swipe to the left [secondaryAction] (or [primaryAction] when there is none). Behind the row the
 * swipe shows the colour and icon of its action.
 */
class SwipeActionsHelper(
    recyclerView: RecyclerView,
    direction: SwipeDirection,
    @ColorRes private val backgroundColorRes: Int,
    @DrawableRes private val iconRes: Int,
    @ColorRes private val secondaryBackgroundColorRes: Int = backgroundColorRes,
    @DrawableRes private val secondaryIconRes: Int = iconRes,
) : ItemTouchHelper.SimpleCallback(
    0,
    when (direction) {
        SwipeDirection.LEFT -> ItemTouchHelper.LEFT
        SwipeDirection.RIGHT -> ItemTouchHelper.RIGHT
        SwipeDirection.BOTH -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    }
) {
    // Both actions are null until the screen sets them; a swipe with no action only springs the
    // row back.
    var primaryAction: ((RecyclerView.ViewHolder) -> Unit)? = null
    var secondaryAction: ((RecyclerView.ViewHolder) -> Unit)? = null

    init {
        // Attaching in init means constructing the helper is enough to turn swiping on.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The row springs back; the action decides what becomes of it.
        viewHolder.bindingAdapter?.notifyItemChanged(viewHolder.bindingAdapterPosition)
        // Any direction other than LEFT takes primaryAction, and a left swipe falls back to it
        // when secondaryAction is unset, so a one-action list sets only primaryAction.
        val action = if (direction == ItemTouchHelper.LEFT) secondaryAction ?: primaryAction else primaryAction
        action?.invoke(viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val row = viewHolder.itemView
        if (dX != 0f) {
            val toRight = dX > 0
            val context = row.context
            val background = ColorDrawable(ContextCompat.getColor(context, if (toRight) backgroundColorRes else secondaryBackgroundColorRes))
            // The background spans from the row's edge to the distance dragged: for a row from 0
            // to 1000 dragged left by 300 (dX -300), it covers 700 to 1000.
            val left = if (toRight) row.left else row.right + dX.toInt()
            val right = if (toRight) row.left + dX.toInt() else row.right
            background.setBounds(left, row.top, right, row.bottom)
            background.draw(c)
            ContextCompat.getDrawable(context, if (toRight) iconRes else secondaryIconRes)?.let { icon ->
                val margin = (row.height - icon.intrinsicHeight) / 2
                val iconLeft = if (toRight) row.left + margin else row.right - margin - icon.intrinsicWidth
                icon.setBounds(iconLeft, row.top + margin, iconLeft + icon.intrinsicWidth, row.top + margin + icon.intrinsicHeight)
                icon.draw(c)
            }
        }
        // Drawing the default after the background puts the moved row on top of it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
