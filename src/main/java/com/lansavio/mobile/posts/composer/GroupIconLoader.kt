package com.lansavio.mobile.posts.composer

import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.getGroupAvatar
import com.lansavio.repository.models.accounts.Account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the group avatar at inline_group_icon_size and shows it on the destination chip.
 */
internal suspend fun loadGroupIcon(
    fragment: PostEditorFragment,
    group: Account.Group,
) {
    val size = fragment.resources.getDimension(R.dimen.rounded_corner_radius)
    val iconSize =  fragment.resources.getDimension(R.dimen.inline_group_icon_size).toInt()
    val icon = getGroupAvatar(fragment.requireContext(), group.kind, group.avatarUrl, iconSize, size)
    // ImageSpan draws using the drawable's bounds, so they must be set.
    icon?.setBounds(0, 0, iconSize, iconSize)
    withContext(Dispatchers.Main) {
        // Nothing happens if the chip is already gone.
        fragment.destinationPickerChip?.let { chip ->
            fragment.updateDestinationChip(chip, group, icon, fragment.viewModel.userId)
        }
    }
}
