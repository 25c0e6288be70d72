/*
 * Exposes an array of ByteString values as a read-only, random-access list, with size and get read
 * straight from elements. The lookup overrides reject any argument that is not a ByteString up
 * front, returning false or -1 without scanning.
 */
package unnamed

import kotlin.collections.AbstractList as AbstractReadOnlyList
import okio.ByteString
import java.util.RandomAccess

class ElementList private constructor(
  @JvmField val elements: Array<ByteString>,
  @JvmField val indices: IntArray
) : AbstractReadOnlyList<Any>(), RandomAccess {

  override val size: Int get() = elements.size

  override fun get(index: Int): Any = elements[index]

  override fun contains(element: Any) = element is ByteString && super.contains(element)

  override fun indexOf(element: Any) = when (element) {
    is ByteString -> super.indexOf(element)
    else -> -1
  }

  override fun lastIndexOf(element: Any) = when (element) {
    is ByteString -> super.lastIndexOf(element)
    else -> -1
  }

  companion object
}
