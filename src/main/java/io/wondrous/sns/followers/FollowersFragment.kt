/*
 * Follower list screen built on AbsFollowersFragment with FollowersViewModel, adding a favorites
 * blast header and the start-broadcast flow. Taps on the header go to the view model, and its
 * blast success and error streams come back as dialogs. Starting a broadcast runs through
 * startBroadcastViewModel. Each event it emits (permissions needed, no camera, connection alert,
 * cooldown, guideline URL or content guideline, streaming allowed) opens a dialog, toast, page or
 * the broadcaster. Dialog answers return through fragment result listeners that call back into the
 * same view model.
 */
package io.wondrous.sns.followers

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.ToastUtils
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import components.ComponentLocator
import dialogs.UnTarget
import io.wondrous.sns.R
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsFollowerBlast
import io.wondrous.sns.follower_blast.FollowerBlastHelper
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.ui.FavoriteBlastHeaderItemDecoration

class FollowersFragment : AbsFollowersFragment(), FavoriteBlastHeaderItemDecoration.FavoriteBlastListener {

    override fun updateEmptyState(isEmpty: Boolean) {
        super.updateEmptyState(isEmpty)
        // The action button is bound only when the list is empty, so an empty followers list
        // offers a way to start a broadcast; a non-empty state leaves the listener as it was.
        if (isEmpty) {
            multiStateView.setActionBtnOnClickListener {
                startBroadcastViewModel.requestStartBroadcast()
            }
        }
    }

    override fun getViewModelClass(): Class<out AbsFollowersViewModel> = FollowersViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself rather than viewLifecycleOwner, so the blast result
        // and error observers registered once in onCreate stay active for the fragment's whole
        // lifetime, not per view.
        LiveDataUtils.toLiveDataStreamFromObservable(viewModel.followerBlastResponse).observe(this) {
            showFollowerBlastResult(it)
        }
        LiveDataUtils.toLiveDataStreamFromObservable(viewModel.followerBlastError).observe(this) {
            showFollowerBlastError(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each emission of the config flag; only a true value adds the header decoration.
        viewModel.favoritesEnabled().observe(viewLifecycleOwner) { enabled ->
            enableFavoriteBlastHeader(enabled)
        }

        LiveDataUtils.observe(startBroadcastViewModel.showPermissionsForBroadcast, viewLifecycleOwner) {
            showBroadcastPermissionsDialog(it)
        }
        // The key is the same request code 3 set on the permissions dialog in
        // showBroadcastPermissionsDialog, so changing one without the other means the result is
        // never heard; only a resultExtras value of 1 leads to requestPermissions.
        childFragmentManager.setFragmentResultListener(3.toString(), viewLifecycleOwner) { _, resultBundle ->
            if (resultBundle.getInt("resultExtras") == 1) {
                startBroadcastViewModel.requestPermissions()
            }
        }
        LiveDataUtils.observe(startBroadcastViewModel.showHasNoCamera, viewLifecycleOwner) {
            ToastUtils.show(requireContext(), R.string.sns_broadcast_no_camera)
        }

        LiveDataUtils.observe(startBroadcastViewModel.showBroadcasterConnectionAlert, viewLifecycleOwner) { showConnectionAlert() }
        // Listens on parentFragmentManager because showConnectionAlert shows its dialog there with
        // this same request id as the result key.
        parentFragmentManager.setFragmentResultListener(
            R.id.sns_request_connectionAlert_broadcaster.toString(),
            viewLifecycleOwner
        ) { _, _ ->
            startBroadcastViewModel.confirmConnectionAlert()
        }

        LiveDataUtils.observe(startBroadcastViewModel.showCooldownDialog, viewLifecycleOwner) { coolDownDurationInSeconds ->
            showCooldownDialog(coolDownDurationInSeconds)
        }

        // The key matches the tag set in showCooldownDialog; only a button value of -1 goes on to
        // requestGuideline, and any other value closes with no action.
        parentFragmentManager.setFragmentResultListener("key_cooldown_dialog", viewLifecycleOwner) { _, bundle ->
            val button = bundle.getInt("key_modal_dialog_button")
            if (button == -1) {
                startBroadcastViewModel.requestGuideline()
            }
        }

        LiveDataUtils.observe(startBroadcastViewModel.showGuidelineUrl, viewLifecycleOwner) { url ->
            openUrl(url)
        }
        // The event is destructured; its first component is ignored, and the guideline and terms
        // values feed the intent.
        LiveDataUtils.observe(startBroadcastViewModel.showContentGuideline, viewLifecycleOwner) { (_, guidelines, tos) ->
            val intent = appSpecifics.createContentGuidelinesIntent(requireContext(), guidelines, tos)
            startActivity(intent)
        }
        LiveDataUtils.observe(startBroadcastViewModel.streamingAllowed, viewLifecycleOwner) {
            navigator.startBroadcasting()
        }
    }

    override fun getSectionHeader(position: Int): CharSequence = getString(R.string.sns_favorites_blast_header)

    /**
     * Only position 0 counts as a header, and getSectionHeader returns the same text for every
     * position, so the list gets one blast header at the top.
     */
    override fun isHeader(position: Int): Boolean =
        position == 0

    companion object

    private fun showFollowerBlastResult(event: LiveDataEvent<SnsFollowerBlast>) {
        FollowerBlastHelper.showBlastDialog(
            event,
            childFragmentManager,
            resources
        )
    }

    private fun showFollowerBlastError(throwable: Throwable) {
        FollowerBlastHelper.showErrorDialog(throwable, childFragmentManager)
    }

    /**
     * The decoration is assigned only when enabled is true; with false the lateinit field stays
     * unset, and reading it would throw.
     */
    private fun enableFavoriteBlastHeader(enabled: Boolean) {
        if (enabled) {
            decoration = FavoriteBlastHeaderItemDecoration(this, recyclerView)
            recyclerView.addItemDecoration(decoration)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are already set when the base
        // class attach code runs.
        ComponentLocator.from(requireContext())
            .fragmentComponentBuilder()
            .fragment(this)
            .build()
            .followersComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onFavoriteBlastClicked() {
        viewModel.requestFollowerBlast()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater.cloneInContext(requireContext()), container, savedInstanceState)
    }

    private fun showBroadcastPermissionsDialog(canSendPhotoMessages: Boolean) {
        // With canSendPhotoMessages true, the message that includes storage is used; both messages
        // take the app name as their format argument.
        @StringRes val messageRes = if (canSendPhotoMessages) {
            R.string.sns_broadcast_permissions_body_w_storage
        } else {
            R.string.sns_broadcast_permissions_body
        }
        UnTarget.builder()
            .setRequestCode(3)
            .setTitle(R.string.sns_broadcast_permissions_title)
            .setMessage(getString(messageRes, appSpecifics.appDefinition.appName))
            .show(this)
    }

    private fun showConnectionAlert() {
        // Skips showing when a dialog tagged connectionAlert is already present, so repeated
        // events don't stack alerts.
        if (parentFragmentManager.findFragmentByTag("connectionAlert") == null) {
            SimpleDialogFragment.Builder()
                .setMessageResId(R.string.sns_broadcast_connection_msg)
                .setNegativeButtonResId(R.string.cancel)
                .setPositiveButtonResId(R.string.btn_continue)
                .showWithRequestCode(
                    parentFragmentManager,
                    "connectionAlert",
                    R.id.sns_request_connectionAlert_broadcaster
                )
        }
    }

    private fun openUrl(url: String) {
        // An empty URL is ignored, so no web link opens.
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            navigator.openWebLink(uri)
        }
    }

    private fun showCooldownDialog(coolDownDurationInSeconds: Long) {
        val appName = appSpecifics.appDefinition.appName
        // The duration in seconds is formatted by ContentGuidelinesFragment and, together with the
        // app name, fills the message text.
        val duration = ContentGuidelinesFragment.formatDuration(resources, coolDownDurationInSeconds)
        ModalBuilder(requireContext())
            .apply {
                title = getString(R.string.sns_guidelines_cooldown_dialog_title)
                body = getString(R.string.sns_guidelines_cooldown_dialog_message, appName, duration)
                primaryButtonText = getString(R.string.sns_guidelines_cooldown_dialog_guidlines_btn)
                secondaryButtonText = getString(R.string.btn_close)
                // This tag is also the result key heard by the cooldown listener in onViewCreated.
                tag = "key_cooldown_dialog"
            }
            .build()
            .show(parentFragmentManager, null)
    }

    lateinit var decoration: FavoriteBlastHeaderItemDecoration
    /**
     * The cast holds because getViewModelClass returns FollowersViewModel.
     */
    override val viewModel: FollowersViewModel get() = super.viewModel as FollowersViewModel
}
