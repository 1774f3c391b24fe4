package com.aa.swipe.registeruser.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.RegisterVerifyBinding
import com.aa.swipe.location.LocationClient
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.model.RegisterUserState
import com.elvodex.registeruser.viewmodel.RegisterUserViewModel
import javax.inject.Inject
import viewmodel.lazy.LazyViewModelDelegate

class RegisterUserFragment : RegisterUserFragmentBase() {

    override val TAG = "RegisterUserFragment"

    /**
     * Injected location client; its location access state is passed on when registration starts.
     */
    @Inject
    lateinit var locationClient: LocationClient

    // Fragment-scoped view model, wrapped with this fragment's tag
    val registerViewModel: RegisterUserViewModel by LazyViewModelDelegate(TAG, viewModels<RegisterUserViewModel>())

    // Shared with the host activity via activityViewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    private lateinit var binding: RegisterVerifyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = RegisterVerifyBinding.inflate(inflater, container, false)
        // Ties binding observation to the view's lifecycle rather than the fragment's, so updates
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(registerViewModel)

        // Start registration as soon as the view is created
        registerViewModel.startRegistration(locationClient.hasLocationAccess(requireContext()))

        return binding.root
    }

    /**
     * Only Success reacts here; every other state is ignored by this fragment.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is RegisterUserState.Success -> {
                animateSuccess()
            }
            else -> {}
        }
    }

    /** Fades in the success indicator, then advances the create-user flow */
    fun animateSuccess() {
        binding.progressDot.visibility = View.INVISIBLE
        // Made visible before the fade starts; the animator sets alpha to 0 on start, then raises
        // it to 1.
        binding.progressSuccess.visibility = View.VISIBLE

        val fadeIn = ObjectAnimator.ofFloat(binding.progressSuccess, "alpha", 0f, 1f).apply {
            // In milliseconds; the next step loads only after this fade ends.
            duration = 650
        }
        fadeIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Report the registration, then load the next step in the shared CreateUserViewModel
                createUserViewModel.dispatchAction(CreateUserAction.UserRegistered)
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
        })
        fadeIn.start()
    }

    /**
     * Only the fragment-scoped view model; the shared CreateUserViewModel belongs to the activity.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(registerViewModel)
}
