/*
 * Hosts a live broadcast and hands almost every callback to a LiveBroadcastHelper built in the
 * createInjector lambda. onAttach drives the helper's lifecycle through an observer and adopts the
 * host as menu controller, and onCreate attaches the fragment to the helper and routes back
 * presses to it. New intents reach the helper through setIntent or, on resume, when the activity's
 * intent has changed.
 */
package io.wondrous.sns

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.aa.swipe.R
import com.meetme.util.android.ContextMenuBottomSheet
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.androidx.fragment.findOrAddTaggedFragment
import io.wondrous.sns.broadcast.start.BroadcastStartFragment
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.interfaces.LiveOptionsMenu
import io.wondrous.sns.util.DispatchingOptionalOnBackPressedCallback
import io.wondrous.sns.util.fragments.FragmentResultInterceptor

class LiveBroadcastFragment : SnsDaggerFragment<LiveBroadcastFragment>(), BroadcastCallbackProvider, LiveOptionsMenu, ContextMenuBottomSheet.Listener, DialogDismissListener, BroadcastStartFragment.StartListener {

    /**
     * Assigned in the createInjector lambda; it must already be set when super.onAttach returns,
     * since onAttach builds the observer from it and reading an unset lateinit throws.
     */
    lateinit var helper: LiveBroadcastHelper

    private var lifecycleObserver: LiveBroadcastLifecycleObserver? = null
    /**
     * The host activity, kept only when it implements LiveOptionsMenu; while null, menu calls do
     * nothing and item clicks return false.
     */
    private var controller: LiveOptionsMenu? = null
    /**
     * Last intent handed to the helper or seen on resume, kept so repeats are not forwarded twice.
     */
    private var intent: Intent? = null

    override fun onDestroy() {
        super.onDestroy()
        controller = null
        lifecycle.removeObserver(lifecycleObserver!!)
        lifecycleObserver = null
    }

    override fun onResume() {
        // Runs on every resume, so an intent the activity replaced while this fragment was paused
        // is forwarded here.
        refreshActivityIntent()
        super.onResume()
    }

    override fun getBroadcastCallback(): BroadcastCallback = helper

    /** The broadcast's screen (the helper's BroadcastFragment) goes in its container. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_live_broadcast_fragment, container, false)

    override fun onBottomSheetContextMenuSelected(view: ContextMenuBottomSheet, item: MenuItem): Boolean =
        helper.onBottomSheetContextMenuSelected(view, item)

    override fun onBottomSheetDismissed(view: ContextMenuBottomSheet) =
        helper.onBottomSheetDismissed(view)

    override fun onPrepareBottomSheetContextMenu(view: ContextMenuBottomSheet, menu: Menu) =
        helper.onPrepareBottomSheetContextMenu(view, menu)

    override fun onCreateMenu(inflater: MenuInflater, menu: Menu) { controller?.onCreateMenu(inflater, menu) }

    /**
     * Dismissed dialogs go through the same helper path as activity results, with the dialog code
     * used as the request code.
     */
    override fun onDialogFragmentDismissed(dialogCode: Int, resultCode: Int, data: Intent?) =
        helper.onActivityResult(dialogCode, resultCode, data)

    override fun onMenuItemClick(item: MenuItem) = controller?.onMenuItemClick(item) ?: false

    override fun onPrepareMenu(menu: Menu) { controller?.onPrepareMenu(menu) }

    // The start screen (its target) reports the broadcast it created and its snapchat overlay.
    override fun onBroadcastCreated(broadcast: SnsVideo) = helper.onStartBroadcast(broadcast)

    override fun onSnapchatOverlayDisplayed(isDisplayed: Boolean) = helper.onSnapchatSharingOverlayDisplayed(isDisplayed)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        helper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun createInjector() = SnsInjector<LiveBroadcastFragment> { helper = LiveBroadcastHelper() }

    private fun refreshActivityIntent() {
        val oldIntent = intent
        val newIntent = requireActivity().intent
        intent = newIntent
        // The first call only records the intent, so the launch intent is never forwarded; e.g.
        // intent A seen on the first resume is stored, and if the activity later holds B, the next
        // resume passes B to the helper.
        if (oldIntent != null && oldIntent != newIntent) helper.onNewIntent(newIntent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentResultInterceptor.install(this)
        // An existing controller is kept across reattachment; the host is adopted only if it
        // implements LiveOptionsMenu.
        if (controller == null && context is LiveOptionsMenu) controller = context
        LiveBroadcastLifecycleObserver(helper).also {
            lifecycleObserver = it
            lifecycle.addObserver(it)
        }
    }

    fun setIntent(intent: Intent?) {
        // Repeats are ignored, while null is stored and forwarded; storing the intent also stops
        // the next resume from forwarding it again.
        if (intent == this.intent) return
        this.intent = intent
        helper.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper.attachFragment(this)

        // Registered with this fragment as owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        object : DispatchingOptionalOnBackPressedCallback(requireActivity()) {
            override fun onBackPressed() = helper.onBackPressed()
        }.also { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
    }

    companion object {
        /**
         * Returns the fragment with this tag in the activity, or a new one added to containerId;
         * JvmOverloads gives Java callers the default tag and container.
         */
        @JvmOverloads
        @JvmStatic
        fun findOrAdd(activity: FragmentActivity, tag: String = "sns.liveBroadcast", @IdRes containerId: Int = android.R.id.content) =
                activity.findOrAddTaggedFragment(tag, containerId) { LiveBroadcastFragment() }
    }
}
