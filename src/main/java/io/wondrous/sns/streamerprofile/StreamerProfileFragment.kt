/*
 * Shows one streamer's mini profile as loaded by StreamerProfileViewModel. newInstance stores the
 * network user id and an optional broadcast id in the arguments. onCreate hands both ids to the
 * view model. onViewCreated then binds the profile and level badge LiveData to the layout's views
 * for the lifetime of the fragment's view. Picture, name and fan count are rewritten on every
 * profile emission. The level view keeps the layout's initial visibility until a badge is emitted.
 */
package io.wondrous.sns.streamerprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.aa.swipe.R
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject

/**
 * A streamer's profile: picture, name, streamer level and fan count, for the user given in the
 * arguments ([newInstance]); the default StreamerProfileFragmentManager shows it as a dialog.
 */
class StreamerProfileFragment : SnsDialogFragment() {

    /**
     * Loads both the remote profile picture and the bundled fallback drawable.
     */
    @Inject
    lateinit var imageLoader: SnsImageLoader

    @ViewModel
    @Inject
    lateinit var viewModel: StreamerProfileViewModel

    /**
     * Injection comes before super.onAttach so the lateinit fields are set before any later
     * callback reads them.
     */
    override fun onAttach(context: Context) {
        buildFragmentComponent().streamerProfileComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing user id throws at the !! here, while the broadcast id may be null. If the
        // injected view model already holds this user, setUser returns without loading again.
        val args = requireArguments()
        viewModel.setUser(args.getString(ARG_NETWORK_USER_ID)!!, args.getString(ARG_BROADCAST_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_streamer_profile_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picture = view.findViewById<ImageView>(R.id.sns_streamer_profile_picture)!!
        val name = view.findViewById<TextView>(R.id.sns_streamer_profile_name)!!
        val level = view.findViewById<TextView>(R.id.sns_streamer_profile_badge)!!
        val fans = view.findViewById<TextView>(R.id.sns_streamer_profile_fans_count)!!

        viewModel.getProfile().observe(viewLifecycleOwner, Observer { profile: SnsMiniProfile ->
            val user = profile.userDetails
            // Prefers the large picture and falls back to the square one. When both are null, or
            // the user details are null, the bundled default drawable is shown instead, without
            // the circle option.
            val pictureUrl = user?.profilePicLarge ?: user?.profilePicSquare
            if (pictureUrl != null) {
                imageLoader.loadImage(pictureUrl, picture, SnsImageLoader.ImageOptions.CIRCLE)
            } else {
                imageLoader.loadImage(R.drawable.sns_ic_default_profile_50_normal, picture)
            }
            // Null user details set a null text, so the name shows empty.
            name.text = user?.fullName
            // The count is prefixed by hand, and its plural form is picked by the same number. For
            // example, 3 followers reads "3 " followed by the plural string chosen for quantity 3.
            fans.text = "${profile.totalFollowers} " +
                resources.getQuantityString(R.plurals.sns_streamer_profile_fans, profile.totalFollowers)
        })
        // The level shows only once the badge use case emits, i.e. when the config enables it.
        viewModel.levelBadge.observe(viewLifecycleOwner, Observer { badge ->
            level.text = badge.levelName
            // Nothing here hides the level again, so once a badge arrives it stays visible for
            // this view.
            level.visibility = View.VISIBLE
        })
    }

    companion object {
        private const val ARG_NETWORK_USER_ID = "streamer_profile:network_user_id"
        private const val ARG_BROADCAST_ID = "streamer_profile:broadcast_id"

        /**
         * Only these two values reach the fragment. StreamerProfileFragmentManager.create passes
         * its networkUserId and broadcastId here and drops its other parameters.
         */
        @JvmStatic
        fun newInstance(networkUserId: String, broadcastId: String?): StreamerProfileFragment =
            StreamerProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NETWORK_USER_ID, networkUserId)
                    putString(ARG_BROADCAST_ID, broadcastId)
                }
            }
    }
}
