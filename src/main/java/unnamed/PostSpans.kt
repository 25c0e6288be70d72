package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.mention.Mention

// The spans and helpers the post and reply binders put on their text.

/** Marks a mention in a text: semibold in the link colour. The span keeps its mention for the editors. */
class MentionAccountSpan(context: Context, account: Mention) : MetricAffectingSpan() {
    @JvmField val mention = account
    private val color = context.getColor(R.color.lansavioBlue)
    private val typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
        textPaint.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}

/** A tappable hashtag (kind 0) or mention (kind 1): link-coloured, not underlined; a tap goes to [onClick]. */
class MentionClickSpan(context: Context, private val onClick: View.OnClickListener, val kind: Int) : ClickableSpan() {
    private val color = context.getColor(R.color.lansavioBlue)

    override fun onClick(widget: View) = onClick.onClick(widget)

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
        textPaint.isUnderlineText = false
    }
}

/** A tappable name that keeps the look its other spans give it. */
class ImageSpanHandler(private val onClick: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.onClick(widget)

    override fun updateDrawState(textPaint: TextPaint) = Unit
}

/** A tap on a mention opens the mentioned account's profile. */
class MentionClickHandler(private val mention: Mention.Account, private val usageReporter: UsageReporter) : View.OnClickListener {
    override fun onClick(view: View) {
        val uri = Uri.parse("https://community.example/" + mention.accountId)
        view.findNavController().navigateTo(OpenUriAction(uri, mention.accountAlias))
        usageReporter.trackWithProperties(UsageEvent.NAVIGATION_VISIT_USER_PROFILE, mapOf("arrivedBy" to "mention"))
    }
}

/** The end (exclusive) of the mention in its text. */
val Mention.textEnd: Int get() = textOffset + textLength

/** The text without the URL a preview card already shows. */
fun stripPreviewUrl(text: String, url: String?): String = if (url.isNullOrEmpty()) text else text.replace(url, "")
