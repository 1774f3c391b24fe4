package io.wondrous.sns.ui

import androidx.core.os.bundleOf
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * The top fans dialog of a user (opened from the streamer tools, the tools menu and the broadcast
 * end screen). Its arguments follow FansPagerAdapter's: header name, user, follow source, selected
 * tab, the week and lifetime diamond counts, the broadcast and the viewer's role flags.
 */
open class UiTarget : SnsDialogFragment() {

    companion object {
        const val ARG_FANS_HEADER_NAME = "fans.headerName"
        const val ARG_USER_ID = "fans.userId"
        const val ARG_FOLLOW_SOURCE = "fans.followSource"
        const val ARG_SELECTED_TAB = "fans.selectedTab"
        const val ARG_WEEK_DIAMONDS = "fans.weekDiamonds"
        const val ARG_LIFETIME_DIAMONDS = "fans.lifetimeDiamonds"
        const val ARG_BROADCAST_ID = "fans.broadcastId"
        const val ARG_IS_BROADCASTING = "fans.isBroadcasting"
        const val ARG_IS_ON_END_SCREEN = "fans.isOnEndScreen"
        const val ARG_IS_BOUNCER = "fans.isBouncer"

        @JvmStatic
        fun newInstance(
            fansHeaderName: String?,
            userId: String,
            followSource: String?,
            selectedTab: Int,
            weekDiamonds: Long,
            lifetimeDiamonds: Long,
            broadcastId: String?,
            isBroadcasting: Boolean,
            isOnEndScreen: Boolean,
            isBouncer: Boolean
        ): UiTarget = UiTarget().apply {
            arguments = bundleOf(
                ARG_FANS_HEADER_NAME to fansHeaderName,
                ARG_USER_ID to userId,
                ARG_FOLLOW_SOURCE to followSource,
                ARG_SELECTED_TAB to selectedTab,
                ARG_WEEK_DIAMONDS to weekDiamonds,
                ARG_LIFETIME_DIAMONDS to lifetimeDiamonds,
                ARG_BROADCAST_ID to broadcastId,
                ARG_IS_BROADCASTING to isBroadcasting,
                ARG_IS_ON_END_SCREEN to isOnEndScreen,
                ARG_IS_BOUNCER to isBouncer
            )
        }
    }
}
