/*
 * Reacts to the app moving to the foreground or background as a lifecycle observer. On start it
 * launches one coroutine in the application scope that applies the data collection policy and then
 * refreshes dynamic URLs, and it starts rtnManager. On stop it resets swipe counters and shared
 * user and interstitial flags, cancels that coroutine, stops rtnManager and releases the blur
 * render contexts.
 */
package com.aa.swipe.core

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.api.ApiProvider
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.dynamicurls.api.DynamicUrlRepo
import com.aa.swipe.dynamicurls.api.UpdateDynamicUrls
import com.aa.swipe.main.MemberManager
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.blur.IntrinsicBlurUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Listener for foreground / background changes.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class AppLifecycleListener(
    private val prefs: Prefs,
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val rtnManager: RtnManager,
    private val swipeCountManager: SwipeCountManager,
) : DefaultLifecycleObserver {

    /**
     * Holds the coroutine from onStart so that a later onStart or onStop can cancel it.
     */
    private var job: Job? = null

    /**
     * Built on first use inside the onStart coroutine, so the API provider is first needed there.
     */
    val updateDynamicUrls: UpdateDynamicUrls by lazy {
        UpdateDynamicUrls(context, DynamicUrlRepo(ApiProvider.getInstance().dynamicUrlApi))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Cancelling first means at most one policy and URL run is active if onStart repeats
        // before onStop.
        job?.cancel()
        job = applicationScope.launch {
            // The policy step finishes before the URL update starts because both run in order
            // inside the same coroutine.
            trackingComplianceManager.applyDataCollectionPolicy()
            updateDynamicUrls()
        }
        rtnManager.start(context)
    }

    override fun onStop(owner: LifecycleOwner) {
        // These flags are set on stop so they take effect when the app next returns to the
        // foreground.
        MemberManager.shouldCheckForOnResumeInterstitial = true
        UsersManager.forceReload = true
        UsersManager.skipLoadingUsers = false
        prefs.setSwlyFiltersSelectedCategory(-1)
        swipeCountManager.resetExperienceSwipeCount()
        swipeCountManager.resetGameSwipeCount()
        swipeCountManager.resetSwipeCount()
        swipeCountManager.resetGalteRexSwipeCounts()

        // Stops any policy or URL work from onStart that has not finished yet.
        job?.cancel()
        rtnManager.stop()
        IntrinsicBlurUtil.releaseRenderScriptContexts()

        super.onStop(owner)
    }
}
