package io.wondrous.sns.miniprofile

import io.wondrous.sns.di.SnsInjector

/**
 * The base of the mini-profile sheets injected from the live component (BaseMiniProfileDialogFragment's members:
 * gifts, economy, config, the view-model factory, the host's specifics).
 */
abstract class MiniProfileTarget : BaseMiniProfileDialogFragment<MiniProfileTarget>() {

    override fun createInjector(): SnsInjector<MiniProfileTarget> = SnsInjector { snsComponent().inject(it) }
}
