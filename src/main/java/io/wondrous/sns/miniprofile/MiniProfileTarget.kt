package io.wondrous.sns.miniprofile

import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import javax.inject.Inject

/**
 * The base of the mini-profile sheets injected from the live component: the same members as
 * BaseMiniProfileDialogFragment's (gifts, economy, config, the view-model factory, the host's
 * specifics).
 */
abstract class MiniProfileTarget : SnsBottomSheetDialogDaggerFragment<MiniProfileTarget>() {

    @Inject
    lateinit var giftsRepository: GiftsRepository

    @Inject
    lateinit var economyManager: EconomyManager

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    override fun createInjector(): SnsInjector<MiniProfileTarget> = SnsInjector { snsComponent().inject(it) }
}
