/*
 * Shows one user's profile and the actions on them in a dialog fragment driven by two view models.
 * newInstance packs every input into the arguments bundle, which must be in place before onCreate
 * because each step reads it back with requireArguments. onCreate obtains the social-media view
 * model and starts the base class's viewModel loading the user. onViewCreated binds views, fixes
 * button visibility from the arguments, routes clicks to the view models or to base-class dialogs,
 * and subscribes to both view models. showProfile redraws the name, button labels and
 * action-button state whenever the profile or the block state changes.
 */
package io.wondrous.sns.miniprofile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.DialogDismissListener
import io.wondrous.sns.applyToImageView
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.socialmedia.SocialMediaProfileLayoutManager
import io.wondrous.sns.socialmedia.adapters.SocialMediaProfileAdapter
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager
import io.wondrous.sns.util.MiniProfileViewManager

/**
 * The mini profile sheet of a user tapped in a broadcast (no file held it; written from
 * ConfigurableMiniProfileFragmentManager's create arguments and BaseMiniProfileDialogFragment): the user's name and
 * viewer level, follow, the profile action (block, report or kick, by ProfileActionButton's rules), and for the
 * broadcaster, make bouncer and remove from the stream (after its confirmation); the user's social media links
 * (MiniProfileViewModelKt), a tapped one opened; their VIP badge tier while the config decorates mini profiles with it,
 * and the host app's custom content for them (SnsAppSpecifics.bindUserDetailsView) where the config shows it.
 */
class MiniProfileDialogFragment : MiniProfileTarget(), MiniProfileViewManager.MiniProfileView, DialogDismissListener,
    ProfileActionButton.OnProfileActionButtonClick {

    private lateinit var nameView: TextView
    private lateinit var levelView: TextView
    private lateinit var followButton: TextView
    private lateinit var actionButton: ProfileActionButton
    private lateinit var bouncerButton: TextView
    private lateinit var removeFromStreamButton: View
    private lateinit var socialMediaViewModel: MiniProfileViewModelKt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's ViewModelStore, so a recreated fragment gets back the same
        // instance.
        socialMediaViewModel = ViewModelProvider(this, mViewModelFactory).get(MiniProfileViewModelKt::class.java)
        val args = requireArguments()
        // Stored in the base class before the view exists, because onViewCreated and showProfile
        // read it.
        isBouncer = args.getBoolean(ARG_IS_BOUNCER)
        // The user id is required and the !! throws if it is absent; newInstance always stores
        // one. Without a view model nothing loads.
        viewModel?.setUser(args.getString(ARG_USER_ID)!!, args.getString(ARG_BROADCAST_ID), args.getString(ARG_SOURCE))
    }

    /**
     * The container only supplies layout params; the fragment machinery attaches the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_mini_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val isBroadcasting = args.getBoolean(ARG_IS_BROADCASTING)
        val isCurrentUser = args.getBoolean(ARG_IS_CURRENT_USER)
        // Each lookup uses !!, so a layout without one of these ids fails here rather than later.
        nameView = view.findViewById(R.id.sns_mini_profile_name)!!
        levelView = view.findViewById(R.id.sns_mini_profile_level)!!
        followButton = view.findViewById(R.id.sns_mini_profile_follow)!!
        actionButton = view.findViewById(R.id.sns_mini_profile_action)!!
        bouncerButton = view.findViewById(R.id.sns_mini_profile_bouncer)!!
        removeFromStreamButton = view.findViewById(R.id.sns_mini_profile_remove_from_stream)!!
        val giftButton = view.findViewById<View>(R.id.sns_mini_profile_gift)!!

        // Example: a broadcaster opening someone else sees follow, make-bouncer and remove; a
        // bouncer who is not broadcasting sees follow and remove but not make-bouncer; anyone
        // opening their own profile gets none of these and no gift button.
        followButton.visibility = if (isCurrentUser) View.GONE else View.VISIBLE
        bouncerButton.visibility = if (isBroadcasting && !isCurrentUser) View.VISIBLE else View.GONE
        removeFromStreamButton.visibility = if ((isBroadcasting || isBouncer) && !isCurrentUser) View.VISIBLE else View.GONE
        toggleGiftButtonVisibility(giftButton, !isCurrentUser && !args.getBoolean(ARG_HIDE_GIFT_BUTTON))
        actionButton.listener = this

        followButton.setOnClickListener { viewModel?.toggleFollow() }
        bouncerButton.setOnClickListener { viewModel?.toggleBouncer() }
        // The name is read at tap time, so the dialog uses the latest loaded profile; it is null
        // before one loads.
        removeFromStreamButton.setOnClickListener { showRemoveFromStreamDialog(firstName()) }
        giftButton.setOnClickListener { showGiftMenu() }

        val socialMediaView = view.findViewById<RecyclerView>(R.id.sns_social_media_recycle_view)!!
        // A tapped link is only reported to the view model along with isBroadcasting; the link
        // opens when openSocialMedia emits it below.
        val socialMediaAdapter = SocialMediaProfileAdapter(imageLoader) { socialMediaViewModel.trackSocialMediaClick(it, isBroadcasting) }
        socialMediaView.layoutManager = SocialMediaProfileLayoutManager(requireContext())
        socialMediaView.adapter = socialMediaAdapter
        socialMediaViewModel.socialMedia.observe { links: List<SocialMediaInfo> ->
            socialMediaAdapter.submitList(links)
            // An empty list hides the whole list view.
            socialMediaView.visibility = if (links.isEmpty()) View.GONE else View.VISIBLE
        }
        socialMediaViewModel.openSocialMedia.observe { link: SocialMediaInfo -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url))) }

        val vipBadge = view.findViewById<ImageView>(R.id.sns_mini_profile_vip_badge)!!
        // TIER_NONE skips applying a tier and hides the badge; any other tier is applied before
        // the badge is shown.
        socialMediaViewModel.vipDecoration.observe { tier: SnsBadgeTier ->
            if (tier != SnsBadgeTier.TIER_NONE) tier.applyToImageView(vipBadge)
            vipBadge.visibility = if (tier == SnsBadgeTier.TIER_NONE) View.GONE else View.VISIBLE
        }
        val customContent = view.findViewById<ViewGroup>(R.id.sns_mini_profile_custom_content)!!
        // Visibility and content come from separate streams, so the container's visibility and its
        // bound details change independently.
        socialMediaViewModel.customContentVisible.observe { visible: Boolean -> customContent.visibility = if (visible) View.VISIBLE else View.GONE }
        socialMediaViewModel.customContent.observe { details: SnsUserDetails -> mAppSpecifics.bindUserDetailsView(customContent, details) }

        // Without the base view model, none of the observers below are registered and the sheet
        // keeps the labels from the layout.
        val vm = viewModel ?: return
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // while the fragment lives on.
        vm.profileLiveData.observe(viewLifecycleOwner, Observer { profile: SnsMiniProfile -> showProfile(profile) })
        vm.level.observe(viewLifecycleOwner, Observer { level: String -> levelView.text = level })
        // The new value is ignored; the last profile is redrawn so the action button picks up the
        // current block state.
        vm.isBlocked.observe(viewLifecycleOwner, Observer { _: Boolean -> vm.profileLiveData.value?.let { showProfile(it) } })
        // Any failure shows the message; a success shows it only when the profile now reads as
        // following, so a successful unfollow stays silent.
        vm.followed.observe(viewLifecycleOwner, Observer { success: Boolean ->
            if (vm.profileLiveData.value?.isFollowing == true || !success) showProfileMessage(success, R.string.sns_broadcast_now_following)
        })
        vm.blocked.observe(viewLifecycleOwner, Observer { success: Boolean -> showProfileMessage(success, R.string.sns_broadcast_block_user) })
        vm.removedFromStream.observe(viewLifecycleOwner, Observer { success: Boolean ->
            showProfileMessage(success, R.string.sns_bouncer_remove_from_stream_message)
        })
    }

    /**
     * The name falls back through Profiles.withDefaultName when no first name is known, and the
     * details, when present, are pushed to the social-media view model's userDetails.
     */
    private fun showProfile(profile: SnsMiniProfile) {
        val args = requireArguments()
        nameView.text = Profiles.withDefaultName(profile.userDetails?.firstName)
        profile.userDetails?.let { socialMediaViewModel.userDetails.onNext(it) }
        followButton.setText(if (profile.isFollowing) R.string.sns_broadcast_following else R.string.sns_broadcast_follow)
        bouncerButton.setText(if (profile.isBouncer) R.string.sns_mini_profile_remove_bouncer else R.string.sns_mini_profile_make_bouncer)
        // Rebuilt from the arguments plus the base class's current isBlocked and isBouncer, so it
        // changes with blocking while the arguments stay the same.
        actionButton.updateState(
            args.getBoolean(ARG_IS_CURRENT_USER),
            isBlocked,
            true,
            false,
            args.getBoolean(ARG_IS_BROADCASTING),
            isBouncer,
            null,
            null,
            args.getString(ARG_PARTICIPANT_ID),
            args.getBoolean(ARG_IS_STREAMER_PROFILE)
        )
    }

    /**
     * Null when there is no view model, no loaded profile or no details.
     */
    private fun firstName(): String? = viewModel?.profileLiveData?.value?.userDetails?.firstName

    /**
     * Both kick kinds open the same remove-from-stream confirmation as the remove button; other
     * button types do nothing here.
     */
    override fun onClick(buttonType: ProfileActionButton.ButtonType) {
        when (buttonType) {
            ProfileActionButton.ButtonType.BLOCK -> viewModel?.block()
            ProfileActionButton.ButtonType.REPORT -> viewModel?.report()
            ProfileActionButton.ButtonType.KICK, ProfileActionButton.ButtonType.ADMIN_KICK -> showRemoveFromStreamDialog(firstName())
            else -> Unit
        }
    }

    /** The remove-from-stream confirmation, shown in this sheet, answers here. */
    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the confirmation's request code, result and data into onActivityResult, where the
        // result is handled.
        onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shown from a fragment, the sheet goes into that fragment's child manager, so it belongs to
     * that fragment.
     */
    override fun show(fragment: Fragment) = show(fragment.childFragmentManager)

    override fun show(activity: FragmentActivity) = show(activity.supportFragmentManager)

    /**
     * Every overload ends here with ConfigurableMiniProfileFragmentManager.TAG, so the sheet can
     * be found by that tag whichever way it was shown.
     */
    override fun show(fragmentManager: FragmentManager) = show(fragmentManager, ConfigurableMiniProfileFragmentManager.TAG)

    companion object {
        // newInstance writes these keys and onCreate, onViewCreated and showProfile read them; a
        // key changed on one side only reads back as null or false.
        private const val ARG_USER_ID = "miniprofile.userId"
        private const val ARG_SOURCE = "miniprofile.source"
        private const val ARG_BROADCAST_ID = "miniprofile.broadcastId"
        private const val ARG_PARTICIPANT_ID = "miniprofile.participantObjectId"
        private const val ARG_IS_BROADCASTING = "miniprofile.isBroadcasting"
        private const val ARG_IS_BOUNCER = "miniprofile.isBouncer"
        private const val ARG_IS_CURRENT_USER = "miniprofile.isCurrentUser"
        private const val ARG_HIDE_GIFT_BUTTON = "miniprofile.hideGiftButton"
        private const val ARG_IS_STREAMER_PROFILE = "miniprofile.isStreamerProfile"

        // JvmStatic gives Java callers a static method; all nine inputs go into the arguments
        // bundle, so they survive the fragment being recreated.
        @JvmStatic
        fun newInstance(
            userId: String,
            source: String?,
            broadcastId: String?,
            participantObjectId: String?,
            isBroadcasting: Boolean,
            isBouncer: Boolean,
            isCurrentUser: Boolean,
            hideGiftButton: Boolean,
            isStreamerProfile: Boolean
        ) = MiniProfileDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putString(ARG_SOURCE, source)
                putString(ARG_BROADCAST_ID, broadcastId)
                putString(ARG_PARTICIPANT_ID, participantObjectId)
                putBoolean(ARG_IS_BROADCASTING, isBroadcasting)
                putBoolean(ARG_IS_BOUNCER, isBouncer)
                putBoolean(ARG_IS_CURRENT_USER, isCurrentUser)
                putBoolean(ARG_HIDE_GIFT_BUTTON, hideGiftButton)
                putBoolean(ARG_IS_STREAMER_PROFILE, isStreamerProfile)
            }
        }
    }
}
