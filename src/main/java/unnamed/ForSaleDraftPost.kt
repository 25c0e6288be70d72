package unnamed

/**
 * The for-sale part of a draft post: where the item is, its price and whether offers are taken.
 */
data class ForSaleDraftPost(
    @JvmField val location: String?,
    @JvmField val price: Double?,
    @JvmField val isBestOffer: Boolean?,
)
