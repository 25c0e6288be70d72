package unnamed

import androidx.fragment.app.FragmentFactory

/**
 * The FragmentFactory through which CreateConversationFragment builds each of its pages, so that
 * their constructor dependencies are supplied.
 */
class GroupFragmentFactory(@JvmField val fragmentLoader: FragmentFactory)

class TopicFragmentFactory(@JvmField val fragmentLoader: FragmentFactory)

class PersonFragmentFactory(@JvmField val fragmentLoader: FragmentFactory)
