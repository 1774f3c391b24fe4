package io.wondrous.sns.broadcast.end.streamer

import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * The base of the streamer's broadcast-end screens: injected from the live component with the
 * host's specifics, the image loader and the view-model factory.
 */
abstract class StreamerEndTarget : SnsDaggerFragment<StreamerEndTarget>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createInjector(): SnsInjector<StreamerEndTarget> = SnsInjector { liveComponent.inject(it) }
}
