package io.wondrous.sns.battles.start

import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import javax.inject.Inject

/**
 * The base of the battle-start dialogs: injected from the live component with the host's
 * specifics, the image loader for opponents' photos, and the view-model factory.
 */
abstract class BattlesStartTarget : SnsDialogDaggerFragment<BattlesStartTarget>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createInjector(): SnsInjector<BattlesStartTarget> = SnsInjector { liveComponent.inject(it) }
}
