/*
 * Wraps a pooled user card binding as a swipeable item. bind attaches a user, view models and a
 * listener to a binding taken from a ViewPool. Decisions and visibility changes are forwarded to
 * that listener, and destroy resets the view and checks the binding back into the pool. The user,
 * photo id and view are all read through the current binding, so once destroy has run they are
 * null or empty.
 */
package com.aa.swipe.swipe

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.core.viewModel.FeatureViewModel
import com.aa.swipe.model.User
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.ui.UserDetailNavigator
import com.aa.swipe.user.UserViewModel
import com.aa.swipe.user.viewmodel.UserInformationViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import logging.Logger

@ExperimentalCoroutinesApi
@FlowPreview
class SwipeableUser(
    private var viewPool: ViewPool?,
    private val userDetailNavigator: UserDetailNavigator,
    private val lifecycleOwner: LifecycleOwner
) : Swipeable<BindingWrapper, User, SwipeableUser.Listener>() {
    /**
     * Callbacks toward the owner; finishDecision receives this item together with the decision,
     * the current photo id and the source event.
     */
    interface Listener {
        fun finishDecision(swipeableUser: SwipeableUser, decisionData: DecisionData)
        fun initiateDecision(decision: Decision)
        fun swipeableNowVisible(userId: String)
    }

    companion object {
        private val TAG = SwipeableUser::class.java.name
    }

    private var binding: BindingWrapper? = null

    private var listener: Listener? = null

    override fun isDismissable(): Boolean = false

    override fun decide(decision: Decision, sourceEvent: SourceEvent) {
        // The photo id is read when the decision is made, so it matches the photo the card shows
        // at swipe time; it is an empty string if nothing is bound.
        listener?.finishDecision(this, DecisionData(decision, getCurrentPhotoId(), sourceEvent))
    }

    override fun destroy(reason: DestroyReason) {
        // The user is read before binding is cleared, because getUser goes through the binding.
        val user = getUser()
        Logger.log("Destroy SwipeableUser ${user?.name}")
        // The listener is dropped first, so later calls on this item no longer reach the owner.
        listener = null
        // The view is untagged, made visible and reset before check-in, so the next bind starts
        // from a plain card.
        binding?.let {
            it.getUserView().tag = null
            it.getUserView().visibility = View.VISIBLE
            it.getUserView().resetViewState()
            viewPool?.checkIn(it)
        }
        viewPool = null
        binding = null
        super.destroy(reason)
    }

    override val view: View?
        get() = binding?.getUserView()

    override fun isInteractable(): Boolean {
        // Returns false when nothing is bound; otherwise returns whatever playLastAnimation
        // reports.
        return binding?.getUserView()?.playLastAnimation() ?: false
    }

    override fun notifyNowVisible() {
        // Does nothing when no user is bound, so neither the listener nor the live follower
        // refresh runs.
        getUser()?.let { user ->
            listener?.swipeableNowVisible(user.id)
            binding?.getViewModel()?.refreshLiveFollower()
        }
    }

    fun bind(userBinding: BindingWrapper, user: User, listener: Listener) {
        userBinding.getUserView().tag = this
        userBinding.getUserView().bind(userDetailNavigator, lifecycleOwner, true, true)
        // A reused binding keeps its existing view model instance and only gets the new user; a
        // fresh binding gets a new UserViewModel.
        if (userBinding.getViewModel() == null) {
            userBinding.setViewModel(UserViewModel(user, AppConfig.appBehavior))
        } else {
            userBinding.getViewModel()?.user = user
        }
        // A UserInformationViewModel is created only when the binding has none; the user is then
        // loaded into whichever instance is present.
        userBinding.getUserInformationViewModel()?.let {
        } ?: kotlin.run {
            userBinding.setUserInformationViewModel(UserInformationViewModel())
        }
        userBinding.getUserInformationViewModel()?.loadUser(user, AppConfig.appBehavior)
        // A new FeatureViewModel is set on every bind.
        userBinding.setFeatureViewModel(FeatureViewModel())
        binding = userBinding
        this.listener = listener
    }

    fun getCurrentPhotoId(): String {
        return binding?.getUserView()?.getCurrentPhotoId() ?: ""
    }

    fun getUser(): User? {
        return binding?.getViewModel()?.user
    }
}
