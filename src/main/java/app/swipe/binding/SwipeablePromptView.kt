/*
 * A swipeable card that hosts any ViewBinder and its view model. bindPrompt binds the model with
 * the card's lifecycle owner and keeps the listener. A swipe decision reaches the listener as
 * SwipeDecisionData. dismiss unbinds, restores the root view and, for a rate-limit card, resets
 * its view model state.
 */
package app.swipe.binding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ratecard.SourceEvent
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swipe.SwipeDecisionData
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel

/**
 * Swipeable prompt card.
 *
 * Binds any [ViewBinder] so the prompt can host different bindings via the generics.
 */
class SwipeablePromptView<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val isSwipeable: Boolean = true,
) : SwipeableView<ViewBinder<T>, T, SwipeablePromptView.PromptListener<T>>() {
    companion object {
        private val TAG = SwipeablePromptView::class.java.name
    }

    /**
     * Set only when the bound model is a RateLimitCardViewModel, and null for any other T; dismiss
     * uses it to call resetState.
     */
    private var viewModel: RateLimitCardViewModel? = null
    private var binding: ViewBinder<T>? = null
    private var listener: PromptListener<T>? = null

    interface PromptListener<T> {
        fun onPromptDecision(
            swipeablePrompt: SwipeablePromptView<T>,
            decisionData: SwipeDecisionData,
        )
    }

    /**
     * Swipe is enabled unless the card was built with isSwipeable = false.
     */
    override fun isSwipeEnabled(): Boolean {
        return isSwipeable
    }

    override fun isDismissible(): Boolean {
        return false
    }

    override fun getView(): View? {
        return binding?.root
    }

    override fun onSwipeDecision(decision: SwipeDecision, sourceEvent: SourceEvent) {
        // The decision is sent with an empty string as the second field, along with the source
        // event.
        listener?.onPromptDecision(this, SwipeDecisionData(decision, "", sourceEvent))
    }

    fun bindPrompt(
        promptWapper: ViewBinder<T>,
        viewModel: T,
        listener: PromptListener<T>,
    ) {
        promptWapper.root.tag = this
        promptWapper.bind(viewModel, lifecycleOwner)
        binding = promptWapper
        this.listener = listener
        this.viewModel = viewModel as? RateLimitCardViewModel
    }

    override fun dismiss(reason: DismissReason) {
        binding?.root?.tag = null
        // bind(null) and reset both clear the view model for the two binders shown; reset is the
        // hook for binders that need more cleanup.
        binding?.bind(null)
        binding?.root?.visibility = View.VISIBLE
        binding?.root?.alpha = 1f
        binding?.root?.x = 0f
        binding?.root?.y = 0f
        binding?.reset()
        binding = null
        listener = null
        viewModel?.resetState()
        super.dismiss(reason)
    }
}
