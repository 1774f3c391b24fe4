package io.wondrous.sns.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * The fans pager's tab for one broadcast's fans: the broadcast and the viewer's role flags
 * (broadcasting, on the end screen, bouncer) come as arguments.
 */
class BroadcastFansFragment : SnsDaggerFragment<BroadcastFansFragment>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    val broadcastId: String get() = requireArguments().getString(ARG_BROADCAST_ID)!!
    val isBroadcasting: Boolean get() = requireArguments().getBoolean(ARG_IS_BROADCASTING)
    val isOnEndScreen: Boolean get() = requireArguments().getBoolean(ARG_IS_ON_END_SCREEN)
    val isBouncer: Boolean get() = requireArguments().getBoolean(ARG_IS_BOUNCER)

    override fun createInjector(): SnsInjector<BroadcastFansFragment> = SnsInjector { liveComponent.inject(it) }

    companion object {
        private const val ARG_BROADCAST_ID = "fans.broadcastId"
        private const val ARG_IS_BROADCASTING = "fans.isBroadcasting"
        private const val ARG_IS_ON_END_SCREEN = "fans.isOnEndScreen"
        private const val ARG_IS_BOUNCER = "fans.isBouncer"

        @JvmStatic
        fun newInstance(
            broadcastId: String,
            isBroadcasting: Boolean,
            isOnEndScreen: Boolean,
            isBouncer: Boolean
        ): BroadcastFansFragment = BroadcastFansFragment().apply {
            arguments = bundleOf(
                ARG_BROADCAST_ID to broadcastId,
                ARG_IS_BROADCASTING to isBroadcasting,
                ARG_IS_ON_END_SCREEN to isOnEndScreen,
                ARG_IS_BOUNCER to isBouncer
            )
        }
    }
}
