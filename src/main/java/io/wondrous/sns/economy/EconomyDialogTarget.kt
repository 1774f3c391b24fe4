package io.wondrous.sns.economy

import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import javax.inject.Inject

/**
 * The base of the economy dialogs (currency, balance): injected from the live component with the
 * economy manager, the image loader and the view-model factory, from which [economyViewModel]
 * comes.
 */
abstract class EconomyDialogTarget : SnsDialogDaggerFragment<EconomyDialogTarget>() {

    @Inject
    lateinit var economyManager: EconomyManager

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected val economyViewModel: EconomyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[EconomyViewModel::class.java]
    }

    override fun createInjector(): SnsInjector<EconomyDialogTarget> = SnsInjector { liveComponent.inject(it) }
}
