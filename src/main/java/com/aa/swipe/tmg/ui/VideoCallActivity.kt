package com.aa.swipe.tmg.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.videocalling.VideoCallFragment

/**
 * The live module's video call screen: its [VideoCallFragment], told the call's other member and,
 * for an accepted invitation, the call's channel. Without a channel the fragment starts a call to
 * the member.
 */
class VideoCallActivity : SnsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val call = VideoCallFragment()
        supportFragmentManager.beginTransaction().add(android.R.id.content, call).commitNow()
        call.viewModel.setRemoteUserId(intent.getStringExtra(EXTRA_USER_ID))
        call.viewModel.setChannelName(intent.getStringExtra(EXTRA_CHANNEL))
        call.viewModel.joinOrStartCall()
    }

    companion object {
        private const val EXTRA_USER_ID = "userId"
        private const val EXTRA_CHANNEL = "channel"

        fun createIntent(context: Context, userId: String, channel: String?): Intent =
            Intent(context, VideoCallActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_CHANNEL, channel)
    }
}
