/*
 * Provides an Rx-based base fragment that binds the listed view models to handleState and
 * handleCommand once the view exists. Subscriptions go into a composite that is created on demand
 * and disposed with the view. Each resume logs a screen view. Pager visibility changes reach
 * onFragmentVisible. Subclasses supply TAG and may override the view model list, the handlers,
 * back handling and the source origin.
 */
package com.aa.swipe.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.ViewPagerVisibilityListener
import com.aa.swipe.util.AnalyticsUtil
import com.elvodex.mvi.view.MviView
import com.elvodex.mvi.view.ViewRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import logging.Logger

/**
 * Note: this is to be replaced by BaseFragment2 & Co-routines.
 */
@Deprecated("This uses Rx. New standard is co-routines and flow.", replaceWith = ReplaceWith("BaseFragment2", "com.aa.swipe.core.BaseFragment2"), level = DeprecationLevel.WARNING)
abstract class BaseFragment : Fragment(), ViewPagerVisibilityListener, TaggedFragment, MviView {

    /**
     * Created by the first addDisposable and set back to null in onDestroyView, so an
     * addDisposable after that starts a fresh composite.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    private var isFragmentVisible = false
    /**
     * Never assigned here, so sourceOrigin is null unless a subclass overrides it.
     */
    private var SOURCE_ORIGIN: String? = null

    /**
     * Lazy, so the registry is only built when onViewCreated binds it.
     */
    private val viewRegistry: ViewRegistry by lazy { ViewRegistry(target = this, mviView = this) }

    /**
     * As in MviSupportFragment: the states and commands of these view models reach handleState and
     * handleCommand while the view is started.
     */
    open val viewModels: List<MviViewModel<*>>
        get() = emptyList()

    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    /** True when this screen handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModels is read at this point, so an override must be ready by the time the view is
        // created.
        viewRegistry.bind(viewModels)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dispose, unlike clear, leaves the composite unable to take new items, which is why the
        // reference is reset to null.
        if (mCompositeDisposable != null) {
            if (!mCompositeDisposable!!.isDisposed) mCompositeDisposable!!.dispose()
            mCompositeDisposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("onResume() " + javaClass.getName())
        // Logs with the subclass TAG and whatever sourceOrigin returns.
        AnalyticsUtil.logScreenViewed(TAG, sourceOrigin)
    }

    fun addDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable!!.add(disposable)
    }

    /**
     * Clear empties the composite but keeps it usable for later additions; before the first
     * addDisposable this does nothing.
     */
    fun clearDisposables() {
        if (mCompositeDisposable != null) mCompositeDisposable!!.clear()
    }

    open val sourceOrigin: String?
        get() = SOURCE_ORIGIN

    /**
     * Only becoming visible runs the hook; becoming hidden just records the flag.
     */
    override fun setFragmentIsVisible(isVisible: Boolean) {
        this.isFragmentVisible = isVisible
        if (isVisible) onFragmentVisible()
    }

    open fun onFragmentVisible() {}
}
