/*
 * Base class for roadblock pages. Each page's root view is a RoadblockModuleView, and on attach
 * the page finds the ProfileRoadblockCallback from its enclosing container. It offers helpers that
 * bind Observables either to the view lifecycle or to a lazily built skippable lifecycle. The
 * callback exists from onAttach to onDetach, and the skippable owner exists from its first use to
 * onDestroyView. requireCallback and the observe helpers should therefore be used only between
 * those points.
 */
package io.wondrous.sns.profile.roadblock.module

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.android.FragmentContainers
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.profile.roadblock.ProfileRoadblockCallback
import io.wondrous.sns.profile.roadblock.theme.RoadblockThemedFragment
import io.wondrous.sns.profile.roadblock.view.RoadblockModuleView
import io.reactivex.Observable

abstract class RoadblockModuleFragment : RoadblockThemedFragment() {

    private var skippableLifecycleOwner: LifecycleOwner? = null
    private var callback: ProfileRoadblockCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if no enclosing container implements ProfileRoadblockCallback.Provider.
        callback = FragmentContainers.findContainer(this, ProfileRoadblockCallback.Provider::class.java)!!
            .provideRoadblockControlsCallback()
    }

    override fun onDestroyView() {
        // Cleared so that the next view gets a fresh owner built on its new viewLifecycleOwner.
        skippableLifecycleOwner = null
        super.onDestroyView()
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RoadblockModuleView(requireContext())
    }

    fun applyToModuleView(block: RoadblockModuleView.() -> Unit) {
        getModuleView().block()
    }

    fun <T> observe(observable: Observable<T>, block: (T) -> Unit) {
        LiveDataUtils.observe(observable, viewLifecycleOwner) { block(it) }
    }

    fun <T> observeWhenResumed(observable: Observable<T>, block: (T) -> Unit) {
        LiveDataUtils.observe(observable, getSkippableLifecycleOwner(), block)
    }

    fun requireCallback(): ProfileRoadblockCallback {
        return requireNotNull(callback) { "ProfileRoadblockCallback is null" }
    }

    fun getSkippableLifecycleOwner(): LifecycleOwner {
        if (skippableLifecycleOwner == null) {
            // Built on the first call and reused until onDestroyView. It reads viewLifecycleOwner,
            // so it must be called only while a view exists.
            skippableLifecycleOwner = SkippableStartStateLifecycle.create(viewLifecycleOwner, true)
        }
        return skippableLifecycleOwner!!
    }

    fun getModuleView(): RoadblockModuleView = requireView() as RoadblockModuleView
}
