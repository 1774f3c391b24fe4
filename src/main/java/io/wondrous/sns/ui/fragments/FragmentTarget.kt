package io.wondrous.sns.ui.fragments

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * The base of the module's plain screens injected from the live component with the host's
 * specifics and the image loader.
 */
abstract class FragmentTarget : SnsDaggerFragment<FragmentTarget>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var imageLoader: SnsImageLoader

    override fun createInjector(): SnsInjector<FragmentTarget> = SnsInjector { liveComponent.inject(it) }
}
