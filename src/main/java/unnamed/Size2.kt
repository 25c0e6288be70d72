package unnamed

/** A fixed popup size, as the composer names it. */
typealias Size2 = PopupSize.FixedSize
