package io.wondrous.sns.miniprofile

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import javax.inject.Inject

/**
 * The base of the mini-profile sheets injected from the live component (BaseMiniProfileDialogFragment's members:
 * gifts, economy, config, the view-model factory, the host's specifics), and the image loader of its links' icons.
 */
abstract class MiniProfileTarget : BaseMiniProfileDialogFragment<MiniProfileTarget>() {

    @Inject lateinit var imageLoader: SnsImageLoader

    override fun createInjector(): SnsInjector<MiniProfileTarget> = SnsInjector { snsComponent().inject(it) }
}
