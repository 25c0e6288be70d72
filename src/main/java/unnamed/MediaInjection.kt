package unnamed

import com.lansavio.mobile.infrastructure.mention.AccountMentionViewModel
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

/*
 * What the screens that stage, upload and mention are built with (the composers, replies and
 * messages), from the injector's graph.
 */

/** Uploaders of staged images (asset upload) and videos (direct upload), one per view model scope. */
fun AppInjector.stagedAssetUploaderFactory(): StagedAssetUploaderFactory = StagedAssetUploaderFactory(uploadDependencies)

/** The staged items' adapter takes the injector's fragment factory for its video players. */
fun AppInjector.stagedAssetAdapterFactory(): StagedAssetAdapterFactory =
    StagedAssetAdapterFactoryImpl(StagedAssetAdapterProviders(Provider { fragmentFactory }))

fun AppInjector.mentionPopupFactory(): MentionPopupFactory =
    MentionPopupFactoryImpl(MentionPopupProviders(usageReporterProvider))

/** The mention suggestions of a composer: accounts searched on the mobile API. */
fun AppInjector.mentionViewModel(): MentionViewModel = AccountMentionViewModel(graph.repository(), Dispatchers.IO)
