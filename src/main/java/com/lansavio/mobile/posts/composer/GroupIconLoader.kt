/*
 * Builds a group's avatar drawable at the inline icon size and hands it to the editor's
 * destination chip on the main thread. The launcher runs it in a lifecycle scope, so the work is
 * cancelled with its owner.
 */
package com.lansavio.mobile.posts.composer

import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.getGroupAvatar
import com.lansavio.repository.models.accounts.Account

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun loadGroupIcon(
    fragment: PostEditorFragment,
    group: Account.Group,
) {
    val size = fragment.resources.getDimension(R.dimen.rounded_corner_radius)
    val iconSize =  fragment.resources.getDimension(R.dimen.inline_group_icon_size).toInt()
    // The rounded-corner dimension goes in as the avatar helper's last argument, and the helper's
    // result may be null.
    val icon = fragment.requireContext().getGroupAvatar(group.kind, group.avatarUrl, iconSize, size)
    // ImageSpan draws within these bounds. A null avatar skips this step, and the chip is then
    // shown without an icon.
    icon?.setBounds(0, 0, iconSize, iconSize)
    // The chip is read here on the main thread, and nothing is updated if it is already gone.
    withContext(Dispatchers.Main) {
        fragment.destinationPickerChip?.let { chip ->
            fragment.updateDestinationChip(chip, group, icon, fragment.viewModel.userId)
        }
    }
}

/** Loads the group icon for the destination chip in [owner]'s scope, so it stops with the view. */
fun launchGroupIconLoad(owner: LifecycleOwner, fragment: PostEditorFragment, group: Account.Group) {
    owner.lifecycleScope.launch { loadGroupIcon(fragment, group) }
}
