package unnamed

import androidx.recyclerview.widget.DiffUtil

/** Participant rows are the same person when their account ids match. */
object ParticipantDiffCallback : DiffUtil.ItemCallback<RecipientWithPresence>() {
    override fun areItemsTheSame(oldItem: RecipientWithPresence, newItem: RecipientWithPresence): Boolean =
        oldItem.user.id == newItem.user.id

    override fun areContentsTheSame(oldItem: RecipientWithPresence, newItem: RecipientWithPresence): Boolean =
        oldItem == newItem
}
