package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import com.lansavio.repository.feed.models.Note

/**
 * Shows a sermon note in a feed row: its title, the verse it refers to (reference, then the verse)
 * and its text. A long press on the title offers copying or reporting it.
 */
fun View.bindNoteView(note: Note, usageReporter: UsageReporter, @IdRes anchorViewId: Int?) {
    val title = ViewCompat.requireViewById<TextView>(this, com.lansavio.mobile.R.id.label_title)
    title.text = note.title
    title.setOnLongClickListener(ReportLongClickListener(usageReporter, title, note.title, note, resources))

    val reference = ViewCompat.requireViewById<TextView>(this, com.lansavio.mobile.R.id.label_reference_body)
    val verse = note.verse
    reference.isGone = verse == null
    reference.text = verse?.let { listOfNotNull(it.reference, it.verse).joinToString("\n") }

    ViewCompat.requireViewById<TextView>(this, com.lansavio.mobile.R.id.label_body).text = note.text
}
