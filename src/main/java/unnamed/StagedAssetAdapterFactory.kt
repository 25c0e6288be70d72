package unnamed

import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/** Hands a screen what its StagedAssetAdapter is built with. */
interface StagedAssetAdapterFactory

/** The service container's StagedAssetAdapterFactory: the adapter takes its fragment factory from [delegateFactory]. */
class StagedAssetAdapterFactoryImpl(@JvmField val delegateFactory: StagedAssetAdapterProviders) : StagedAssetAdapterFactory

/** Providers of what a StagedAssetAdapter is built with. */
class StagedAssetAdapterProviders(
    @JvmField val fragmentLoader: Provider<FragmentFactory>,
)
