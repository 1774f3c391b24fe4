package io.wondrous.sns.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * One period's tab ("WEEK" or "ALL") of a user's top fans in the fans pager: the period, the user,
 * the follow source, the header name and the broadcast come as arguments.
 */
class FansFragment : SnsDaggerFragment<FansFragment>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    val period: String get() = requireArguments().getString(ARG_PERIOD)!!
    val userId: String get() = requireArguments().getString(ARG_USER_ID)!!
    val followSource: String? get() = requireArguments().getString(ARG_FOLLOW_SOURCE)
    val fansHeaderName: String? get() = requireArguments().getString(ARG_FANS_HEADER_NAME)
    val broadcastId: String? get() = requireArguments().getString(ARG_BROADCAST_ID)

    override fun createInjector(): SnsInjector<FansFragment> = SnsInjector { liveComponent.inject(it) }

    companion object {
        private const val ARG_PERIOD = "fans.period"
        private const val ARG_USER_ID = "fans.userId"
        private const val ARG_FOLLOW_SOURCE = "fans.followSource"
        private const val ARG_FANS_HEADER_NAME = "fans.headerName"
        private const val ARG_BROADCAST_ID = "fans.broadcastId"

        @JvmStatic
        fun newInstance(
            period: String,
            userId: String,
            followSource: String?,
            fansHeaderName: String?,
            broadcastId: String?
        ): FansFragment = FansFragment().apply {
            arguments = bundleOf(
                ARG_PERIOD to period,
                ARG_USER_ID to userId,
                ARG_FOLLOW_SOURCE to followSource,
                ARG_FANS_HEADER_NAME to fansHeaderName,
                ARG_BROADCAST_ID to broadcastId
            )
        }
    }
}
