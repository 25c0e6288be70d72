package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.lansavio.mobile.R
import com.lansavio.mobile.messages.conversation.MessageListFragment
import com.lansavio.mobile.messages.conversation.MessageListOwner
import com.lansavio.mobile.messages.conversation.asyncActionUserWantsToShowReactions
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.models.mention.Mention

/** Rows are the same message when their ids match; their content when the models are equal. */
object MessageDiffCallback : DiffUtil.ItemCallback<MessageViewModel>() {
    override fun areItemsTheSame(oldItem: MessageViewModel, newItem: MessageViewModel): Boolean =
        oldItem.message.id == newItem.message.id

    override fun areContentsTheSame(oldItem: MessageViewModel, newItem: MessageViewModel): Boolean =
        oldItem == newItem
}

/**
 * A click on a message row, its text or its image. [flag] is one of MessageListOwner's NO_FLAG,
 * FLAG_LINK and FLAG_IMAGE.
 */
class MessageClickListener(
    private val adapter: MessageListOwner,
    private val holder: MessageListOwner.MessageReactionViewHolder,
    private val flag: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = holder.messageViewModel
        val fragment = adapter.listener as? MessageListFragment
        if (flag == MessageListOwner.FLAG_IMAGE && fragment != null) {
            fragment.imageClicked(model)
        } else {
            adapter.listener.accept(model)
        }
    }
}

/** A long press on a reaction shows who reacted, starting on that reaction's tab. */
class ReactionLongClickAction(
    private val adapter: MessageListOwner,
    private val holder: MessageListOwner.MessageReactionViewHolder,
    private val reaction: String,
) : () -> Unit {
    override fun invoke() {
        asyncActionUserWantsToShowReactions(adapter, holder, reaction).invoke()
    }
}

/** The count after a reaction's emoji: bold and tinted when the user is among those who reacted. */
class ReactionTextSpan(context: Context, private val selected: Boolean) : MetricAffectingSpan() {
    private val color = ContextCompat.getColor(context, if (selected) R.color.badge else R.color.gray6)

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
        updateMeasureState(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        if (selected) textPaint.typeface = Typeface.create(textPaint.typeface, Typeface.BOLD)
    }
}

/**
 * The italic style of deleted and unsupported messages: Source Sans Pro italic where a span can
 * carry a typeface (API 28), else the platform's italic style.
 */
fun Context.createSourceSansItalicSpan(): MetricAffectingSpan {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val typeface = ResourcesCompat.getFont(this, R.font.source_sans_pro_italic)
        if (typeface != null) return TypefaceSpan(typeface)
    }
    return StyleSpan(Typeface.ITALIC)
}

/** The offset just past the mention's text. */
fun Mention.endOffset(): Int = textOffset + textLength
