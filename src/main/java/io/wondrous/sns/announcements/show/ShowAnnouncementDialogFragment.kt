/*
 * Shows an announcement page in a full-screen dialog, with a WebView for the page plus the
 * announcer's avatar, name, follow chip and live indicator. Clicks go to the injected view model,
 * and the fragment observes the view model's LiveData to update views, dismiss, show a toast, or
 * navigate to a streamer profile or broadcast. Injection runs in onAttach, so the fields are set
 * before onViewCreated registers its observers on viewLifecycleOwner. A toggle-follow fragment
 * result carrying a UserProfileResult is forwarded to the view model. The show id is passed in the
 * arguments bundle built by newInstance.
 */
package io.wondrous.sns.announcements.show

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener

import com.google.android.material.chip.Chip
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.androidx.core.showFragmentToastResource
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager
import io.wondrous.sns.theme.SnsThemedDialogFragment
import io.wondrous.sns.util.navigation.NavigationController

import javax.inject.Inject

import components.ComponentLocator
import app.ui.res.ViewUtils

class ShowAnnouncementDialogFragment : SnsThemedDialogFragment() {

    @Inject
    @ViewModel
    internal lateinit var viewModel: ShowAnnouncementViewModel

    @Inject
    internal lateinit var imageLoader: SnsImageLoader

    @Inject
    internal lateinit var navigationController: NavigationController

    @Inject
    internal lateinit var streamerProfileViewManager: StreamerProfileViewManager

    private fun navigateToBroadcast(channelId: String) {
        // Tags the navigation with the "event_ribbon_modal" source. The two trailing nulls are
        // passed as they stand.
        navigationController.navigateToBroadcast(channelId, "event_ribbon_modal", null, null)
    }

    private fun navigateToStreamerProfile(profileOpen: ShowAnnouncementViewModel.ProfileOpen) {
        // Passes this fragment as the host together with the details and isSelf flag from the
        // ProfileOpen event, under the "event_ribbon" source.
        navigationController.navigateToStreamerProfile(
            streamerProfileViewManager,
            this,
            profileOpen.details,
            profileOpen.isSelf,
            "event_ribbon"
        )
    }

    override fun onStart() {
        // Runs in onStart, once the dialog and its window exist, so the match-parent size replaces
        // the size from the panel style.
        super.onStart()
        // Make the dialog fill the whole window
        requireDialog().window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button does not dismiss directly. It reports to the view model, and the
        // dismiss observer just below closes the dialog.
        ViewUtils.setClickListener(view.findViewById<ImageButton>(R.id.sns_close)) {
            viewModel.onDismiss()
        }
        LiveDataUtils.observe(viewModel.dismiss, viewLifecycleOwner) {
            dismiss()
        }

        view.findViewById<WebView>(R.id.sns_show_page)!!.also {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to another app.
            it.webViewClient = WebViewClient()
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            // setAcceptThirdPartyCookies exists only from API 21, so older devices keep the
            // default cookie policy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(it, true)
            }
            // The WebView is made visible only when a URL is emitted, and each new URL reloads the
            // same view.
            LiveDataUtils.observe(viewModel.showUrl, viewLifecycleOwner) { url ->
                it.isVisible = true
                it.loadUrl(url)
            }
        }

        view.findViewById<ImageView>(R.id.sns_profile_avatar)!!.also {
            ViewUtils.setClickListener(it) { viewModel.onProfileClick() }

            LiveDataUtils.observe(viewModel.avatar, viewLifecycleOwner) { profilePic ->
                if (profilePic.isDefined()) {
                    imageLoader.loadVideoProfileAvatar(
                        profilePic.get(), it,
                        SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE
                            .toBuilder()
                            .placeholderRes(R.drawable.sns_empty_avatar_round)
                            .build()
                    )
                } else {
                    it.setImageResource(R.drawable.sns_empty_avatar_round)
                }
            }
        }

        // The name and the avatar both route to onProfileClick, so either one opens the profile.
        view.findViewById<TextView>(R.id.sns_profile_name)!!.also {
            ViewUtils.setClickListener(it) { viewModel.onProfileClick() }
            LiveDataUtils.observe(viewModel.profileName, viewLifecycleOwner) { name ->
                it.text = name
            }
        }

        view.findViewById<Chip>(R.id.sns_profile_favorite)!!.also {
            ViewUtils.setClickListener(it) { viewModel.onFavoriteClick() }
            LiveDataUtils.observe(viewModel.showFavorite, viewLifecycleOwner) { showFavorite ->
                it.isVisible = showFavorite
            }
            // The label and the checked state both follow isFavorite, so after a click the chip
            // shows the view model's value.
            LiveDataUtils.observe(viewModel.isFavorite, viewLifecycleOwner) { isFavorite ->
                it.setText(if (isFavorite) R.string.sns_broadcast_following else R.string.sns_broadcast_follow)
                it.isChecked = isFavorite
            }
        }

        view.findViewById<Chip>(R.id.sns_live_indicator)!!.also {
            ViewUtils.setClickListener(it) { viewModel.onBroadcastClick() }
            LiveDataUtils.observe(viewModel.showLive, viewLifecycleOwner) { live ->
                it.isVisible = live
            }
        }

        LiveDataUtils.observe(viewModel.openProfile, viewLifecycleOwner) {
            navigateToStreamerProfile(it)
        }

        LiveDataUtils.observe(viewModel.openBroadcast, viewLifecycleOwner) { videoChannelId ->
            navigateToBroadcast(videoChannelId)
        }

        // The confirmation toast comes from its own favorited event, separate from the isFavorite
        // state.
        LiveDataUtils.observe(viewModel.favorited, viewLifecycleOwner) {
            showFavoritesAddedToast()
        }

        // If the bundle has no UserProfileResult under the extra key, nothing is forwarded.
        // Otherwise its selected flag becomes the new follow state.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")?.apply {
                viewModel.onFavoriteToggle(selected)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Builds the show component from the fragment component and injects the fields before
        // super.onAttach, so they are ready for every later lifecycle callback.
        ComponentLocator.from(context)
            .fragmentComponentBuilder()
            .fragment(this)
            .build()
            .announcementComponent()
            .showComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the untitled style applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Sns_Dialog_Panel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment attaches the view to the dialog itself.
        return inflater.inflate(R.layout.sns_announcement_show, container, false)
    }

    private fun showFavoritesAddedToast() {
        showFragmentToastResource(this, R.string.sns_favorites_added)
    }

    companion object {

        @JvmStatic
        fun newInstance(showId: String): ShowAnnouncementDialogFragment {
            return ShowAnnouncementDialogFragment().apply {
                arguments = bundleOf(
                    "arguments:show" to showId
                )
            }
        }
    }
}
