/*
 * Adapts an ad to the swipe stack: bind wires an AdBindingWrapper and AdWrapper to a listener, and
 * destroy undoes that wiring and resets the view. Clicks on the ad container go to the AdWrapper
 * and the listener, while dismissAd and decide report decisions upward. The card reports itself as
 * neither interactable nor dismissable.
 */
package com.aa.swipe.swipe

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.aa.swipe.ui.AdContainer
import com.aa.swipe.ads.AdWrapper
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SwipeableAd : Swipeable<AdBindingWrapper, AdWrapper, SwipeableAd.Listener>(), DismissAdInteractor {
    interface Listener {
        fun initiateDecision(decision: Decision)
        fun decisionMade(swipeableAd: SwipeableAd, decision: Decision)
        fun adClicked(swipeableAd: SwipeableAd)
        fun adNowVisible(swipeableAd: SwipeableAd)
    }

    private var binding: AdBindingWrapper? = null
    private var listener: Listener? = null
    var adWrapper: AdWrapper? = null
        private set

    override fun notifyNowVisible() {
        listener?.adNowVisible(this)
        adWrapper?.onShown()
    }

    override val view: View?
        get() = binding?.getRoot()

    override fun isInteractable(): Boolean = false

    override fun isDismissable(): Boolean = false

    override fun dismissAd() {
        listener?.initiateDecision(Decision.YES)
    }

    fun bind(bindingWrapper: AdBindingWrapper, adWrapper: AdWrapper, listener: Listener) {
        // The tag ties the root view back to this card, and destroy clears it.
        bindingWrapper.getRoot().tag = this
        val adContainer = bindingWrapper.getRoot().findViewById<AdContainer>(R.id.adContainer)!!
        // The lambda captures the bind arguments, not the fields, and the subscription goes into
        // the base container so super.destroy disposes it.
        val disposable = adContainer.clickedSubject.subscribe {
            adWrapper.onClick("MainImage")
            listener.adClicked(this)
        }
        val btnUnbanner = bindingWrapper.getRoot().findViewById<Button>(R.id.ad_button)!!
        // Forward touches on the button to the center of the ad container
        btnUnbanner.setOnTouchListener { _: View?, event: MotionEvent ->
            val forwarded = MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                event.action,
                adContainer.centerX,
                adContainer.centerY,
                event.metaState
            )
            // The copied event keeps the button's timing and action but takes the container's
            // centre as its location; it is recycled after dispatch, and returning false leaves
            // the original touch to the button as well.
            adContainer.dispatchTouchEvent(forwarded)
            forwarded.recycle()
            false
        }
        addDisposable(disposable)
        adWrapper.bind(bindingWrapper)
        this.binding = bindingWrapper
        // With this as interactor, dismissAd becomes a YES decision sent to the listener.
        bindingWrapper.setInteractor(this)
        this.adWrapper = adWrapper
        this.listener = listener
    }

    override fun decide(decision: Decision, sourceEvent: SourceEvent) {
        adWrapper?.recordDecision(decision)
        listener?.decisionMade(this, decision)
    }

    /**
     * Must follow bind, since the cast and the !! calls throw when binding is null. Visibility,
     * alpha and position are reset so the root starts clean, and super.destroy runs last to
     * dispose the click subscription.
     */
    override fun destroy(reason: DestroyReason) {
        binding?.getRoot()?.setTag(null)
        binding?.getRoot()?.let { ViewUtils.setDelegate(it, null) }
        val container = binding?.getRoot()?.findViewById<View>(R.id.adContainer) as ViewGroup
        container.removeAllViews()
        listener = null
        binding!!.viewModel = null
        binding!!.setInteractor(null)
        binding!!.getRoot().visibility = View.VISIBLE
        binding!!.getRoot().alpha = 1f
        binding!!.getRoot().x = 0f
        binding!!.getRoot().y = 0f
        binding = null

        super.destroy(reason)
    }

    companion object {
        private val TAG: String = SwipeableAd::class.java.name
    }
}
