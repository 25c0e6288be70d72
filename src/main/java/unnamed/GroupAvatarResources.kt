package unnamed

import com.lansavio.mobile.R

/** The bundled avatars shown for groups that have no avatar of their own. */
object GroupAvatarResources {
    /** The placeholder avatar of a group of the given kind (or icon name). */
    @JvmStatic
    fun getGroupAvatarResId(kind: String?): Int = R.drawable.avatar_group
}
