package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.lansavio.mobile.posts.composer.PostEditorFragment
import com.lansavio.repository.models.post.PostTarget

/** The rows of the post target picker: each audience's title, the current one checked. */
class AudienceListAdapter(
    context: Context,
    names: List<*>,
    private val checkedIndex: Int,
) : ArrayAdapter<Any?>(context, android.R.layout.simple_list_item_single_choice, names) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = super.getView(position, convertView, parent) as CheckedTextView
        (getItem(position) as? AudienceName)?.let { row.text = it.title }
        row.isChecked = position == checkedIndex
        return row
    }
}

/**
 * A pick in the post target picker: the audience (or membership kind) whose labels are the picked
 * row becomes the post target, and the picker closes.
 */
class AudienceSelectionListener(
    private val names: Collection<*>,
    private val state: AudiencePickerState,
    private val fragment: PostEditorFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val picked = names.elementAtOrNull(which)
        val target = when (state) {
            is UserAudiencePickerState ->
                fragment.audienceOptions.entries.firstOrNull { it.value == picked }?.key?.let { PostTarget.MyLansavio(it) }
            is GroupAudiencePickerState ->
                fragment.membershipOptions.entries.firstOrNull { it.value == picked }?.key?.let { PostTarget.Group(it) }
        }
        if (target != null) {
            fragment.viewModel.postTarget.value = target
        }
        dialog.dismiss()
    }
}

/** Closing the post target picker clears the offered options, so it does not open again by itself. */
class AudiencePickerDismissListener(private val fragment: PostEditorFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.viewModel.targetOptions.value = null
    }
}

/** The placeholder avatar of a group kind. */
object AvatarPlaceholders {
    @JvmStatic
    fun forKind(kind: String?): Int = GroupAvatarResources.getGroupAvatarResId(kind)
}
