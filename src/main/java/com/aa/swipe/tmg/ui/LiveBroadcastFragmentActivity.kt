/*
 * Hosts a LiveBroadcastFragment and forwards activity callbacks to it. The fragment is captured
 * either by an attach listener or by findOrAdd in onCreate. Later calls for the broadcast
 * callback, dismissed dialogs, new intents and permission results go to that fragment. onCreate
 * proceeds only when the live provider from the Hilt entry point reports ready; otherwise the
 * activity finishes at once.
 */
package com.aa.swipe.tmg.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.aa.swipe.core.BaseActivity
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.tmg.di.LiveBroadcastFragmentActivityEntryPoint
import com.meetme.util.android.DialogDismissListener

import dagger.hilt.android.EntryPointAccessors

import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.BroadcastCallbackProvider
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder
import io.wondrous.sns.data.model.feed.SnsSearchFilters

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class LiveBroadcastFragmentActivity : BaseActivity(), BroadcastCallbackProvider, DialogDismissListener {

    /**
     * Looked up lazily from the application-level Hilt component on first access.
     */
    val entryPoint: LiveBroadcastFragmentActivityEntryPoint by lazy {
        EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            LiveBroadcastFragmentActivityEntryPoint::class.java
        )
    }


    private lateinit var liveFragment: LiveBroadcastFragment

    private val TAG = "LiveBroadcastFragmentActivity"

    init{
        // Registering in the initializer means fragments restored during super.onCreate are
        // captured before findOrAdd runs.
        supportFragmentManager.addFragmentOnAttachListener { _, f ->
            onFragmentAttached(f)
        }
    }

    /**
     * Keeps the attached [LiveBroadcastFragment] so that [getBroadcastCallback] can return
     * what the embedded fragment returns.
     */
    private fun onFragmentAttached(f: Fragment) {
        if (f is LiveBroadcastFragment) {
            liveFragment = f
        }
    }

    /**
     * liveFragment is lateinit, so this throws if called before a LiveBroadcastFragment has
     * attached or onCreate has set it.
     */
    override fun getBroadcastCallback(): BroadcastCallback? {
        return liveFragment.getBroadcastCallback()
    }

    override val screenName: String get() = TAG

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (entryPoint.lazySnsLiveProvider().get().isReady()) {
            super.onCreate(savedInstanceState)
            liveFragment = LiveBroadcastFragment.findOrAdd(this)
        } else {
            // Passing null keeps the fragment manager from restoring saved fragments, so finish
            // closes the activity without showing anything.
            super.onCreate(null)
           finish()
        }
    }

    public override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        liveFragment.onDialogFragmentDismissed(requestCode, resultCode, data)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Updating both the activity intent and the fragment keeps getIntent consistent with what
        // the fragment was given.
        liveFragment.setIntent(intent)
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        (liveFragment as Fragment).onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * Only [Context] is required. Without [SnsAppSpecifics] and a broadcast or broadcaster id
         * a plain [Intent] for this activity is returned.
         */
        fun createIntent(context: Context, snsAppSpecifics: SnsAppSpecifics? = null,
                         broadcastId: String? = null, source: String? = null,
                         broadcasterId: String? = null): Intent {
            // Example: with specifics and only broadcasterId "b1" the builder makes a broadcaster
            // intent; with neither id, a plain intent for this activity is returned.
            return if(snsAppSpecifics != null && (broadcastId != null || broadcasterId != null)) {
                LiveBroadcastIntentBuilder(context, snsAppSpecifics).run {
                    // A non-null broadcastId is set; when it is null the broadcaster id is set
                    // instead.
                    broadcastId?.let{bi -> setBroadcastId(bi)} ?: setBroadcasterId(broadcasterId)
                    if (source != null) {
                        setSource(source)
                        // The gender filter is applied only when a source is given and the
                        // specifics provide one.
                        snsAppSpecifics.liveGenderFilter?.let { gg ->
                            setFilters(SnsSearchFilters(gg))
                        }
                    }
                    build()
                }
            } else Intent(context, LiveBroadcastFragmentActivity::class.java)
        }
    }
}
