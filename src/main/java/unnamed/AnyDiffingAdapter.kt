package unnamed

/** A DiffingAdapter of any item and holder type, for code that only submits lists to it. */
typealias AnyDiffingAdapter = DiffingAdapter<*, *>
