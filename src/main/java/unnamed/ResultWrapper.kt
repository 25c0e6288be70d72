package unnamed

/** A staged asset of the message composer (see [StagedAssetState]). */
typealias ResultWrapper = StagedAssetState
