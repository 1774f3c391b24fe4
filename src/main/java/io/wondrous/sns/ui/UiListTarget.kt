package io.wondrous.sns.ui

import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import javax.inject.Inject

/**
 * The base of the module's list dialogs (as UiTarget, the fans dialog, is one): injected from the
 * live component with the image loader for the rows' photos and the view-model factory.
 */
abstract class UiListTarget : SnsDialogDaggerFragment<UiListTarget>() {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createInjector(): SnsInjector<UiListTarget> = SnsInjector { liveComponent.inject(it) }
}
