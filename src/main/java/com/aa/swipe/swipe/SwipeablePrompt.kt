/*
 * Adapts a community prompt to the swipe stack: bind builds a PromptViewModel from the response's
 * promptId and ordinal and stores it on the PromptBindingWrapper. notifyNowVisible and decide read
 * the promptId back from that view model and report to the listener, and destroy resets the view
 * and drops the binding before the base teardown.
 */
package com.aa.swipe.swipe

import android.view.View
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.rate_card.SourceEvent

class SwipeablePrompt : Swipeable<PromptBindingWrapper, CommunityXpResponse, SwipeablePrompt.Listener>() {
    interface Listener {
        fun finishDecision(
            swipeablePrompt: SwipeablePrompt,
            decisionData: DecisionData
        )

        fun initiateDecision(decision: Decision)
        fun swipeableNowVisible(promptId: String)
        fun superLike(
            swipeablePrompt: SwipeablePrompt,
            decisionData: DecisionData,
            galteRexYou: Boolean
        )
    }

    private var binding: PromptBindingWrapper? = null
    private var listener: Listener? = null

    override fun notifyNowVisible() {
        // If unbound, the listener is still called, with an empty id in place of the prompt id.
        listener?.swipeableNowVisible(binding?.viewModel?.promptId ?: "")
    }

    override val view: View?
        get() = binding?.getRoot()

    override fun isInteractable(): Boolean = false

    override fun isDismissable(): Boolean = false

    fun bind(promptWapper: PromptBindingWrapper, communityXp: CommunityXpResponse, listener: Listener) {
        val viewModel = PromptViewModel(communityXp.promptId, communityXp.ordinal)
        promptWapper.getRoot().tag = this
        promptWapper.viewModel = viewModel
        binding = promptWapper
        this.listener = listener
    }

    /**
     * Decision, prompt id and source event travel together in one DecisionData to finishDecision.
     */
    override fun decide(decision: Decision, sourceEvent: SourceEvent) {
        listener?.finishDecision(
            this,
            DecisionData(decision, binding?.viewModel?.promptId ?: "", sourceEvent)
        )
    }

    /**
     * Each step is null-safe, so destroy on an unbound card, or a second destroy, does not throw;
     * the root is made visible, opaque and unshifted before binding.reset().
     */
    override fun destroy(reason: DestroyReason) {
        binding?.getRoot()?.tag = null
        binding?.viewModel = null
        binding?.getRoot()?.visibility = View.VISIBLE
        binding?.getRoot()?.alpha = 1f
        binding?.getRoot()?.x = 0f
        binding?.getRoot()?.y = 0f
        binding?.reset()
        binding = null
        listener = null

        super.destroy(reason)

    }

    companion object {
        private val TAG: String = SwipeablePrompt::class.java.name
    }
}
