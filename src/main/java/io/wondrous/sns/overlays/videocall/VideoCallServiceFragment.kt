/*
 * Headless fragment that, once injected, watches the answer-calls view model's notifications and
 * shows an incoming-call dialog on the host activity for each one. Its companion adds at most one
 * instance per fragment manager, identified by a fixed tag, and removes it by that tag.
 */
package io.wondrous.sns.overlays.videocall

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.meetme.util.android.FragmentContainers
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.sns.features.SnsFeatures

import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.videocall.VideoCallCallMessage
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.videocalling.AnswerCallsViewModel
import io.wondrous.sns.videocalling.incoming.IncomingVideoCallDialogFragment

import javax.inject.Inject

class VideoCallServiceFragment : SnsFragment() {

    @Inject
    lateinit var features: SnsFeatures

    @ViewModel
    @Inject
    lateinit var viewModel: AnswerCallsViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Using this fragment as the lifecycle owner stops delivery once the fragment is
        // destroyed.
        viewModel.notifications.observe(this, Observer { event: LiveDataEvent<VideoCallCallMessage>? ->
            event?.getContentIfNotHandled()?.apply {
                IncomingVideoCallDialogFragment.newInstance(payload).apply {
                     // The dialog tag embeds the payload's channel name, so calls on different
                     // channels get distinct tags.
                     show(this@VideoCallServiceFragment.requireActivity().supportFragmentManager, "incoming-call:${payload.channelName}")
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the features and view model fields are set
        // before any later callback reads them.
        buildFragmentComponent().videoCallComponent().inject(this)
        super.onAttach(context)
    }

    companion object {
        @JvmStatic
        internal fun addFragment(fragmentManager: FragmentManager) {
            // The tag lookup keeps repeated register calls from stacking duplicate fragments.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                FragmentContainers.add(
                        fragmentManager,
                        VideoCallServiceFragment(),
                        FRAGMENT_TAG
                )
            }
        }

        @JvmStatic
        internal fun removeFragment(fragmentManager: FragmentManager) {
            FragmentContainers.remove(fragmentManager, FRAGMENT_TAG)
        }

        private const val FRAGMENT_TAG = "sns:fragment:VideoCallServiceFragment"
    }

}
